/*
 * Stateless class whose two constructors both do nothing; the int is ignored.
 */
package app.assistant;

public final class StreamIdMarker {
    public StreamIdMarker() {}

    public StreamIdMarker(int i) {}
}
