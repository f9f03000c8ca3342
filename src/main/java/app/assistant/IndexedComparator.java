package app.assistant;

import java.util.Comparator;

/**
 * One comparator class for several orders, picked by kind. Kind 9 orders DiagonalRuns by their
 * start in the old list, then in the new list.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 9) {
            DiagonalRun a = (DiagonalRun) first;
            DiagonalRun b = (DiagonalRun) second;
            int byOld = Integer.compare(a.oldPos, b.oldPos);
            return byOld != 0 ? byOld : Integer.compare(a.newPos, b.newPos);
        }
        throw new IllegalStateException("No comparator of kind " + this.kind);
    }
}
