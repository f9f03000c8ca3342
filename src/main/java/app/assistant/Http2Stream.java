package app.assistant;

/** One stream of an HTTP/2 connection (the reader's runnable hands it to the stream listener). */
public final class Http2Stream {
}
