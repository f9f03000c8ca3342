package app.assistant;

/**
 * An outline of width pixels (Compose's Stroke): miter is the limit of mitred joins, cap the end
 * of lines (0 butt, 1 round, 2 square), join how segments meet (0 miter, 1 round, 2 bevel).
 */
public final class Stroke extends StrokeStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public Stroke(float width, float miter, int cap, int join) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Stroke)) {
            return false;
        }
        Stroke that = (Stroke) other;
        return Float.compare(width, that.width) == 0 && Float.compare(miter, that.miter) == 0 && cap == that.cap && join == that.join;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(width) * 31 + Float.hashCode(miter)) * 31 + cap) * 31 + join;
    }

    @Override
    public String toString() {
        return "Stroke(width=" + width + ", miter=" + miter + ", cap=" + cap + ", join=" + join + ")";
    }
}
