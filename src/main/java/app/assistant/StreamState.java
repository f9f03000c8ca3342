package app.assistant;

/**
 * One HTTP/1 exchange on a connection: the connection's sink and source, and how far the exchange
 * is (0 idle, 1 request body open, 2 writing the request body, 3 reading the response headers,
 * 4 response body open, 5 reading the response body, 6 closed).
 */
public final class StreamState {
    /** What the connection does when a read of the response fails (it takes no new exchanges). */
    public interface ErrorHandler {
        void handle();
    }

    public final BufferSink sink;
    public final ByteSource source;
    public final ErrorHandler errorHandler;
    public int state;

    public StreamState(BufferSink sink, ByteSource source, ErrorHandler errorHandler) {
        this.sink = sink;
        this.source = source;
        this.errorHandler = errorHandler;
    }
}
