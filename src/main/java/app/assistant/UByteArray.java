/*
 * Wraps a byte array as a read-only collection of unsigned byte values and yields each element as
 * a UByte box. Membership works on UByte arguments only and compares raw bytes. Every mutating
 * method throws, and equality and hashing follow the array's contents.
 */
package app.assistant;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.CollectionToArray;

public final class UByteArray implements Collection, KMappedMarker {
    public final byte[] bytes;

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    public UByteArray(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean add(Object o) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final void clear() {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean contains(Object o) {
        // Only UByte arguments can match, so a plain Byte or Integer returns false. Comparing raw
        // bytes gives the same answer as comparing unsigned values, since both sides keep the same
        // bit pattern.
        if (o instanceof UByte) {
            byte b = ((UByte) o).value;
            byte[] bs = bytes;
            int length = bs.length;
            for (int i = 0; i < length; i++) {
                if (b == bs[i]) {
                    boolean found = true;
                    if (i < 0) {
                        break;
                    }
                    return found;
                }
            }
        }
        return false;
    }

    /**
     * An empty collection yields true. Otherwise every element must be a UByte whose byte occurs
     * in the array, and the first element that fails ends the check with false. For bytes {1, 2},
     * {UByte 2, UByte 1} gives true, while {UByte 2, Integer 1} gives false. A null collection
     * fails the not-null check first.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        Preconditions3.checkNotNullParameter(collection, 0);
        byte[] bs = bytes;
        boolean empty = collection.isEmpty();
        boolean result = true;
        if (!empty) {
            elements: for (Object o : collection) {
                if (o instanceof UByte) {
                    byte b = ((UByte) o).value;
                    int length = bs.length;
                    for (int i = 0; i < length; i++) {
                        if (b == bs[i]) {
                            if (i >= 0) {
                                continue elements;
                            }
                            return false;
                        }
                    }
                    return false;
                }
                return false;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        byte[] bs = bytes;
        return o instanceof UByteArray ? Preconditions3.isEqual(bs, ((UByteArray) o).bytes) : false;
    }

    @Override
    public final int hashCode() {
        // The hash is content-based, so equal arrays in different wrappers hash alike, in line
        // with equals.
        return Arrays.hashCode(bytes);
    }

    @Override
    public final boolean isEmpty() {
        return BoolOps.isZero(bytes.length);
    }

    @Override
    public final Iterator iterator() {
        byte[] bs = bytes;
        // Each call starts a new iterator at index 0 over the same array.
        return new UByteArrayIterator(bs);
    }

    @Override
    public final boolean remove(Object o) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw BoolOps.unsupportedOperation();
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    @Override
    public final Object[] toArray(Object[] os) {
        return Preconditions3.toArray(this, os);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints signed values, so a stored 0xFF shows as -1 here, while
        // UByte.toString gives 255.
        return Exceptions.concatClosed("UByteArray(storage=", Arrays.toString(bytes));
    }
}
