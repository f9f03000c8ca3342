/*
 * Presents a byte array as a read-only, random-access list view of Byte values that answers
 * contains and isEmpty from the array.
 */
package app.assistant;

import java.util.RandomAccess;

public final class UByteArrayAsList extends AbstractPrimitiveList<Byte> implements RandomAccess {
    public final byte[] bytes;

    public UByteArrayAsList(byte[] bytes) {
        super(0);
        this.bytes = bytes;
    }

    @Override
    public final boolean contains(Object o) {
        // Only Byte arguments can match, so an Integer 3 returns false even when 3 is stored; a
        // match is found by a linear scan.
        if (o instanceof Byte) {
            byte byteValue = ((Number) o).byteValue();
            byte[] bs = bytes;
            int length = bs.length;
            for (int i = 0; i < length; i++) {
                if (byteValue == bs[i]) {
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

    @Override
    public final boolean isEmpty() {
        return BoolOps.isZero(bytes.length);
    }
}
