package app.assistant;

/** An HTTP/2 connection, as its runnables name their threads after it. */
public final class Http2Connection {
    public final String connectionName;

    public Http2Connection(String connectionName) {
        this.connectionName = connectionName;
    }
}
