/*
 * Class with no fields; each constructor is empty, and the int is ignored.
 */
package app.assistant;

public final class StreamMarker {
    public StreamMarker() {}

    public StreamMarker(int i) {}
}
