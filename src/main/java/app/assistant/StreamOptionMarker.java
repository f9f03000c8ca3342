/*
 * Stateless class; both constructors are empty, and the int argument is ignored.
 */
package app.assistant;

public final class StreamOptionMarker {
    public StreamOptionMarker() {}

    public StreamOptionMarker(int i) {}
}
