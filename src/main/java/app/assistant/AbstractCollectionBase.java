package app.assistant;

import java.util.AbstractCollection;
import java.util.Iterator;

/** Base of the mutable collection views over a map (Kotlin's AbstractMutableCollection): the size is counted through iterator. */
public abstract class AbstractCollectionBase<E> extends AbstractCollection<E> {
    protected AbstractCollectionBase() {
    }

    @Override
    public int size() {
        int count = 0;
        for (Iterator<E> it = iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }
}
