package app.assistant;

/**
 * Where a child sits on its parent's cross axis (Compose's BiasAlignment.Horizontal/Vertical):
 * bias -1 at the start, 0 in the centre, 1 at the end.
 */
public final class AlignmentOptions {
    /** Alignment.Start: children of a column at its start edge. */
    public static final AlignmentOptions DEFAULT = new AlignmentOptions(-1.0f, false);

    public final float bias;
    /** True for a vertical alignment (of a row's children), false for a horizontal one. */
    public final boolean vertical;

    public AlignmentOptions(float bias, boolean vertical) {
        this.bias = bias;
        this.vertical = vertical;
    }

    /** The offset of a child of size in space; a horizontal bias is mirrored right to left. */
    public int align(int size, int space, LayoutDirection layoutDirection) {
        float center = (space - size) / 2.0f;
        float resolved = !vertical && layoutDirection == LayoutDirection.Rtl ? -bias : bias;
        return Math.round(center * (1 + resolved));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlignmentOptions && Float.compare(bias, ((AlignmentOptions) other).bias) == 0
                && vertical == ((AlignmentOptions) other).vertical;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias) * 31 + Boolean.hashCode(vertical);
    }

    @Override
    public String toString() {
        return (vertical ? "Vertical" : "Horizontal") + "(bias=" + bias + ")";
    }
}
