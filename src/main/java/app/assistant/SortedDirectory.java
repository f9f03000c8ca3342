/*
 * Directory node whose children are filtered by filter when it is set and sorted by order. The
 * flag is kept as recursive and picks descendingOrder when true and ascendingOrder when false;
 * both fields can be replaced after construction.
 */
package app.assistant;

import java.io.File;
import java.io.FileFilter;
import java.util.Comparator;

public abstract class SortedDirectory extends FileNode {
    public FileFilter filter;
    public final boolean recursive;
    public Comparator order;

    public SortedDirectory(File file, boolean z) {
        super(file);
        this.recursive = z;
        this.order = z ? FileTreeIterator.descendingOrder : FileTreeIterator.ascendingOrder;
    }
}
