package app.assistant;

/** Range checks of the byte buffers. */
public final class BufferOps {
    private BufferOps() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless [offset, offset + byteCount) lies in [0, size). */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
