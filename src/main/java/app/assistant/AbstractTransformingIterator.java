/*
 * Adapts an iterator of map entries. Iteration and removal go straight to the backing iterator,
 * and next reshapes each entry according to the concrete subclass.
 */
package app.assistant;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractTransformingIterator implements Iterator {
    public final Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Object next = this.delegate.next();
        // Entry iterators get a wrapper tied to this iterator, value iterators get the value, and
        // every other subclass gets the key.
        if (this instanceof EntrySetIterator) {
            return new IteratedEntry((EntrySetIterator) this, (Map.Entry) next);
        }
        if (!(this instanceof ValueIterator)) {
            return ((Map.Entry) next).getKey();
        }
        return ((Map.Entry) next).getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    public AbstractTransformingIterator(Iterator backingIterator) {
        Preconditions.checkNotNull(backingIterator);
        this.delegate = backingIterator;
    }
}
