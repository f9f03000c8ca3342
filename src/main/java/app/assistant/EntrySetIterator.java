package app.assistant;

import java.util.Iterator;

/**
 * Its type alone makes AbstractTransformingIterator.next wrap each entry in an IteratedEntry that
 * refers back to this iterator.
 */
public final class EntrySetIterator extends AbstractTransformingIterator {
    public final EntryCollection map;

    public EntrySetIterator(EntryCollection owner, Iterator backingIterator) {
        super(backingIterator);
        this.map = owner;
    }
}
