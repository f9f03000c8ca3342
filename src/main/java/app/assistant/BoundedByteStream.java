package app.assistant;

/** A ByteStream over bytesLength bytes of an array, starting at bytesOffset. */
public final class BoundedByteStream extends LiteralByteStream {
    public final int bytesOffset;
    public final int bytesLength;

    public BoundedByteStream(byte[] bytes, int offset, int length) {
        super(bytes);
        if ((offset | length | (bytes.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(
                    "Bounds out of range: offset " + offset + ", length " + length + ", array " + bytes.length);
        }
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public int size() {
        return bytesLength;
    }
}
