package app.assistant;

/** A ByteStream over a whole byte array, which it does not copy and never changes. */
public class LiteralByteStream extends ByteStream {
    public final byte[] bytes;

    public LiteralByteStream(byte[] bytes) {
        Preconditions2.checkNotNullParameter(bytes, 0);
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
