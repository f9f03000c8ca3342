package app.assistant;

/**
 * Where bytes are read into a buffer: read appends at most byteCount bytes to sink and returns how
 * many, or -1 at the end. I/O failures surface as java.io.UncheckedIOException.
 */
public interface ByteSource {
    long read(Buffer2 sink, long byteCount);

    Timeout timeout();

    void close();
}
