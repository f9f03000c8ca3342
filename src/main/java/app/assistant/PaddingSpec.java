package app.assistant;

/**
 * Padding in dp on each side (Compose's PaddingValues(start, top, end, bottom)); start and end
 * do not change with the layout direction.
 */
public final class PaddingSpec implements PopupLayoutSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingSpec(float start, float top, float end, float bottom) {
        if (start < 0 || top < 0 || end < 0 || bottom < 0) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** The same padding all round. */
    public PaddingSpec(float all) {
        this(all, all, all, all);
    }

    @Override
    public float getBottomPadding() {
        return bottom;
    }

    @Override
    public float getStartPadding(LayoutDirection layoutDirection) {
        return start;
    }

    @Override
    public float getEndPadding(LayoutDirection layoutDirection) {
        return end;
    }

    @Override
    public float getTopPadding() {
        return top;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingSpec)) {
            return false;
        }
        PaddingSpec that = (PaddingSpec) other;
        return Float.compare(start, that.start) == 0 && Float.compare(top, that.top) == 0
                && Float.compare(end, that.end) == 0 && Float.compare(bottom, that.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "PaddingValues(start=" + start + ".dp, top=" + top + ".dp, end=" + end + ".dp, bottom=" + bottom + ".dp)";
    }
}
