package app.assistant;

/**
 * The default bring-into-view spec (Compose's DefaultBringIntoViewSpec): lerp(offset, size,
 * containerSize) is how far to scroll so that an item at offset of size shows in a container of
 * containerSize: nothing when it already shows whole or is larger than the container on both
 * sides, else the smaller move that brings its nearer edge in.
 */
public final class DefaultEasingImpl implements DefaultEasing {
    @Override
    public float lerp(float offset, float size, float containerSize) {
        float trailingEdge = offset + size;
        if (offset >= 0.0f && trailingEdge <= containerSize) {
            return 0.0f;
        }
        if (offset < 0.0f && trailingEdge > containerSize) {
            return 0.0f;
        }
        return Math.abs(offset) < Math.abs(trailingEdge - containerSize) ? offset : trailingEdge - containerSize;
    }
}
