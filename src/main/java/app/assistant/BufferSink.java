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
}
