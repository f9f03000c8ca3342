/*
 * Stateless class; both constructors do nothing, and the int is ignored.
 */
package app.assistant;

public final class StreamEventMarker {
    public StreamEventMarker() {}

    public StreamEventMarker(int i) {}
}
