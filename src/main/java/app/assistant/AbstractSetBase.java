package app.assistant;

import java.util.AbstractSet;
import java.util.Iterator;

/** Base of the mutable set views over a map (Kotlin's AbstractMutableSet): the size is counted through iterator. */
public abstract class AbstractSetBase<E> extends AbstractSet<E> {
    protected AbstractSetBase() {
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
