/*
 * Marker3 implementation with no state; both constructors are equivalent.
 */
package app.assistant;

public final class SilentMarker implements Marker3 {
    public SilentMarker() {
    }

    public SilentMarker(final int i) {
    }
}
