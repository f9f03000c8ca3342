/*
 * Stateless marker type with one shared EMPTY instance; both constructors ignore their input.
 */
package app.assistant;

public final class EmptyMarker {
    public static final EmptyMarker EMPTY = new EmptyMarker(0);

    public EmptyMarker() {}

    public EmptyMarker(int i) {}
}
