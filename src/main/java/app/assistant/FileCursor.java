/*
 * Progress through one node's children during a tree walk: how many children were taken so far and
 * the iterator, made when first needed.
 */
package app.assistant;

import java.util.Iterator;

public final class FileCursor {
    public final FileNode node;
    public int index;
    public Iterator iterator;

    public FileCursor(FileNode node) {
        this.node = node;
    }
}
