/*
 * Boxes one byte and treats it as unsigned, 0 to 255, for ordering and text, while equality and
 * the hash use the raw byte.
 */
package app.assistant;

public final class UByte implements Comparable {
    public final byte value;

    public UByte(byte value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        byte b = ((UByte) o).value;
        // Masking with 0xff makes byte -1 compare as 255, which places it above 1.
        return Preconditions3.compare(value & 0xff, b & 0xff);
    }

    @Override
    public final boolean equals(Object o) {
        byte b = value;
        return o instanceof UByte && b == ((UByte) o).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value & 0xff);
    }
}
