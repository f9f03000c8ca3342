package app.assistant;

/**
 * One shadow drawn under a shape: its blur radius and spread (dp), its colour and its offset (two
 * dp floats packed, x high).
 */
public final class ShadowParams {
    public final Shape shape;
    public final float radius;
    public final float spread;
    public final long color;
    public final long offset;

    public ShadowParams(Shape shape, float radius, float spread, long color, long offset) {
        this.shape = shape;
        this.radius = radius;
        this.spread = spread;
        this.color = color;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ShadowParams)) {
            return false;
        }
        ShadowParams that = (ShadowParams) other;
        return Preconditions2.areEqual(shape, that.shape) && Float.compare(radius, that.radius) == 0
                && Float.compare(spread, that.spread) == 0 && color == that.color && offset == that.offset;
    }

    @Override
    public int hashCode() {
        int result = shape == null ? 0 : shape.hashCode();
        result = result * 31 + Float.hashCode(radius);
        result = result * 31 + Float.hashCode(spread);
        result = result * 31 + Long.hashCode(color);
        return result * 31 + Long.hashCode(offset);
    }
}
