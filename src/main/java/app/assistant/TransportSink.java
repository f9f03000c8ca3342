package app.assistant;

/** Where a transport's written bytes go: the first n bytes of buf at a time. */
public interface TransportSink {
    void write(int n, byte[] buf);
}
