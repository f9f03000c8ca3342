package app.assistant;

import java.io.File;
import java.util.Comparator;

/** Orders files by path name: kind 15 ascending, kind 16 descending. */
public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int order = ((File) first).compareTo((File) second);
        return kind == 16 ? -order : order;
    }
}
