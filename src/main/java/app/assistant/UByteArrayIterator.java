/*
 * Walks a byte array from index 0 and boxes each byte as a UByte; index is the next position to
 * read and only moves forward.
 */
package app.assistant;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class UByteArrayIterator implements Iterator, KMappedMarker {
    public int index;
    public final byte[] array;

    public UByteArrayIterator(byte[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return BoolOps.isLessThan(index, array.length);
    }

    @Override
    public final Object next() {
        int i = index;
        byte[] bs = array;
        // Reading past the end throws NoSuchElementException carrying the index, for example "2"
        // for a two-byte array, instead of an array bounds error.
        if (i >= bs.length) {
            String s = String.valueOf(i);
            throw new NoSuchElementException(s);
        }
        index = i + 1;
        byte b = bs[i];
        return new UByte(b);
    }

    @Override
    public final void remove() {
        throw BoolOps.unsupportedOperation();
    }
}
