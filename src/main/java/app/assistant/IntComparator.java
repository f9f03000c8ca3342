package app.assistant;

import java.util.Comparator;

/** Orders numbers by their int values, smallest first; a null sorts before any number. */
public final class IntComparator implements Comparator<Object> {
    public IntComparator() {
    }

    public IntComparator(int unused) {
    }

    @Override
    public int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return Integer.compare(((Number) a).intValue(), ((Number) b).intValue());
    }
}
