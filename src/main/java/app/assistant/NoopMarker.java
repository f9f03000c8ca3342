/*
 * Marker3 implementation with no state or behavior.
 */
package app.assistant;

public final class NoopMarker implements Marker3 {
    public NoopMarker() {
    }

    public NoopMarker(final int i) {
    }
}
