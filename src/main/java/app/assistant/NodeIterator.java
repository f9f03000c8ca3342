package app.assistant;

import java.io.File;
import java.util.Iterator;

/**
 * The children of a SortedDirectory, in its listing's order: a subdirectory of a recursive
 * directory becomes a ListedDirectory (recursive too, so it is walked in turn, with every entry
 * listed); any other entry a LeafFile.
 */
public final class NodeIterator implements Iterator {
    public final SortedDirectory parent;
    public final Iterator files;

    public NodeIterator(SortedDirectory parent, Iterator files) {
        this.parent = parent;
        this.files = files;
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public Object next() {
        File file = (File) files.next();
        if (parent.recursive && file.isDirectory()) {
            return new ListedDirectory(file, true);
        }
        return new LeafFile(file);
    }

    @Override
    public void remove() {
        throw ClassRefs.unsupportedError();
    }
}
