package app.assistant;

/** The frame reader of an HTTP/2 connection, run by the connection's ReaderRunnable. */
public final class ConnectionReader {
}
