/*
 * Walks a directory tree depth first, yielding a FileVisit as each node is entered or finished;
 * the root itself is never yielded. The constructor lists the root's subdirectories and queues one
 * FileCursor per child. hasNext advances the walk at most once per element and caches the result
 * in pending, and next hands that over and clears the cache, so repeated hasNext calls do not skip
 * nodes.
 */
package app.assistant;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;

public final class FileTreeIterator implements Iterator {
    public static final FileFilter DIRECTORY_FILTER = new DirectoryFilter();
    public static final Comparator ascendingOrder = new FileComparator(15);
    public static final Comparator descendingOrder = new FileComparator(16);

    public final ArrayDeque stack;
    public FileVisit pending;
    public boolean started;

    public FileTreeIterator(File file, boolean recursive) {
        this.stack = new ArrayDeque();
        DirectoryTree tree = new DirectoryTree(file, recursive);
        // The root listing keeps directories only; deeper listings use whatever filter their own
        // nodes carry.
        tree.filter = DIRECTORY_FILTER;
        Iterator iterator = tree.children();
        while (iterator.hasNext()) {
            FileNode i = (FileNode) iterator.next();
            // Added at the tail, so the root's children are walked in their sorted order.
            this.stack.addLast(new FileCursor(i));
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (!this.started) {
            this.started = true;
            FileVisit visit = null;
            while (true) {
                ArrayDeque deque = this.stack;
                if (deque.isEmpty()) {
                    break;
                }
                FileCursor cursor = (FileCursor) deque.getFirst();
                FileNode node = cursor.node;
                Iterator it = cursor.iterator;
                if (it == null) {
                    it = node.children();
                    cursor.iterator = it;
                }
                int depth;
                if (it.hasNext()) {
                    cursor.index++;
                    Iterator it2 = cursor.iterator;
                    if (it2 == null) {
                        it2 = node.children();
                        cursor.iterator = it2;
                    }
                    FileNode child = (FileNode) it2.next();
                    deque.addFirst(new FileCursor(child));
                    // A node is reported as entered only on its first child, with code 1; later
                    // children are pushed and walked with no further visit for the parent.
                    if (cursor.index != 1) {
                        continue;
                    } else {
                        depth = 1;
                    }
                } else {
                    // No children left: the node is popped and reported as finished, code 2 for a
                    // SortedDirectory and 3 for anything else. Example: root children [A] where A
                    // is a SortedDirectory holding one non-directory node x gives (A,1), (x,3),
                    // (A,2); an empty directory gives only its code 2.
                    deque.removeFirst();
                    depth = 3;
                    if (node instanceof SortedDirectory) {
                        depth = 2;
                    }
                }
                visit = new FileVisit(node, depth);
                break;
            }
            this.pending = visit;
        }
        return this.pending != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw ClassRefs.illegalStateError();
        }
        FileVisit file = this.pending;
        this.pending = null;
        this.started = false;
        return file;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw ClassRefs.unsupportedError();
    }
}
