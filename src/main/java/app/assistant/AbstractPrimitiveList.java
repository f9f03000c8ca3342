package app.assistant;

import java.util.AbstractList;

/**
 * Read-only list view of a primitive array (the array is not copied): a UByteArrayAsList,
 * IntArrayAsList or FloatArrayAsList, whose elements come back boxed.
 */
public abstract class AbstractPrimitiveList<E> extends AbstractList<E> {
    /** The int argument is ignored. */
    public AbstractPrimitiveList(int unused) {
    }

    @Override
    public int size() {
        if (this instanceof UByteArrayAsList) {
            return ((UByteArrayAsList) this).bytes.length;
        }
        if (this instanceof IntArrayAsList) {
            return ((IntArrayAsList) this).ints.length;
        }
        return ((FloatArrayAsList) this).floats.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (this instanceof UByteArrayAsList) {
            return (E) Byte.valueOf(((UByteArrayAsList) this).bytes[index]);
        }
        if (this instanceof IntArrayAsList) {
            return (E) Integer.valueOf(((IntArrayAsList) this).ints[index]);
        }
        return (E) Float.valueOf(((FloatArrayAsList) this).floats[index]);
    }
}
