/*
 * Pairs a node with the int code a walk attaches to it; FileTreeIterator uses 1, 2 and 3.
 */
package app.assistant;

public final class FileVisit {
    public final FileNode file;
    public final int depth;

    public FileVisit(FileNode node, int i) {
        this.file = node;
        this.depth = i;
    }
}
