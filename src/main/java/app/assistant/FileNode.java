/*
 * Base of the nodes a file walk visits, each wrapping one File. Only SortedDirectory nodes have
 * children: children() lists the directory through its filter when one is set, sorts the entries
 * with its comparator, and hands them with the directory to NodeIterator in an ArrayCursor; any
 * other node gets the shared empty iterator.
 */
package app.assistant;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public abstract class FileNode {
    public static final Iterator EMPTY_ITERATOR = ClassRefs.newArrayListSized(0).iterator();
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    public final Iterator children() {
        Object[] os;
        if (this instanceof SortedDirectory) {
            SortedDirectory dir = (SortedDirectory) this;
            File file = dir.file;
            FileFilter filter = dir.filter;
            Comparator comparator = dir.order;
            if (filter != null) {
                os = file.listFiles(filter);
            } else {
                os = file.listFiles();
            }
            if (os != null) {
                // Sorting works on a copy, so a comparator that throws leaves the unsorted listing
                // in place instead of a half-sorted one.
                Object[] os1 = Arrays.copyOf(os, os.length);
                try {
                    Arrays.sort(os1, comparator);
                    os = os1;
                } catch (IllegalArgumentException e) {
                    // an inconsistent comparator leaves the listing unsorted
                }
            } else {
                // listFiles returns null for a path that is not a readable directory; an empty
                // array then means the node simply has no children.
                os = new File[0];
            }
            ArrayCursor cursor = new ArrayCursor(os);
            return new NodeIterator(dir, cursor);
        }
        return EMPTY_ITERATOR;
    }
}
