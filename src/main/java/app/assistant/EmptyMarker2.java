/*
 * Stateless marker with a shared INSTANCE built through the int constructor.
 */
package app.assistant;

public final class EmptyMarker2 {
    public static final EmptyMarker2 INSTANCE = new EmptyMarker2(0);

    public EmptyMarker2() {
    }

    public EmptyMarker2(int i) {
    }
}
