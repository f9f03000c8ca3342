package app.assistant;

/** Padding on each side of a content, in dp (Compose's PaddingValues). */
public final class Insets {
    public static final Insets ZERO = new Insets(0.0F, 0.0F, 0.0F, 0.0F);
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Insets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Insets)) {
            return false;
        }
        Insets that = (Insets) other;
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
