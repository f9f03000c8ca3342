/*
 * Entry-set variant whose next yields an IteratedEntry bound to this iterator and to the map it
 * holds.
 */
package app.assistant;

import java.util.Iterator;

public final class EntrySetIterator extends AbstractTransformingIterator {
    public final BackingMap map;

    public EntrySetIterator(BackingMap owner, Iterator backingIterator) {
        super(backingIterator);
        this.map = owner;
    }
}
