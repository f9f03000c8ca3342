/*
 * An ArrayList that adds no behaviour; its constructors take an initial capacity or copy a
 * collection.
 */
package app.assistant;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListWrapper<E> extends ArrayList<E> {
    public ArrayListWrapper(int i) {
        super(i);
    }

    public ArrayListWrapper(Collection collection) {
        super(collection);
    }
}
