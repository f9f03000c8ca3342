package app.assistant;

/**
 * Where bytes are written from a buffer: write takes byteCount bytes from the front of source.
 * I/O failures surface as java.io.UncheckedIOException.
 */
public interface ByteSink {
    void write(Buffer2 source, long byteCount);

    void flush();

    Timeout timeout();

    void close();
}
