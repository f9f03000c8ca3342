package app.assistant;

/**
 * Where a request body writes its bytes: raw byte ranges, UTF-8 text and hexadecimal lengths. An
 * I/O failure of the underlying stream surfaces as java.io.UncheckedIOException.
 */
public interface BufferSink {
    BufferSink write(byte[] source, int offset, int byteCount);

    BufferSink writeUtf8(String string);

    /** Writes the value as lowercase hexadecimal digits, without leading zeros ("1a" for 26). */
    BufferSink writeHexLong(long value);

    void flush();

    /** Moves the first byteCount bytes of source here (they leave source). */
    default BufferSink write(Buffer2 source, long byteCount) {
        byte[] bytes = source.readByteArray(byteCount);
        return write(bytes, 0, bytes.length);
    }

    /** The time limit of the writes; none unless the sink has one. */
    default Timeout timeout() {
        return Timeout.NONE;
    }
}
