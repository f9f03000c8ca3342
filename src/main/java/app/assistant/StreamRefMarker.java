/*
 * Class without state; both constructors do nothing, and the int is unused.
 */
package app.assistant;

public final class StreamRefMarker {
    public StreamRefMarker() {}

    public StreamRefMarker(int i) {}
}
