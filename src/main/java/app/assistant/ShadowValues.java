package app.assistant;

/**
 * The geometry of a two-layer shadow: the outer (key) and inner (ambient) shadows, each a
 * {@link TimedOffset} (blur radius and spread in its two floats, the packed offset in its long),
 * and the elevation both fall back to ({@link #blurRadius}).
 */
public final class ShadowValues {
    public final TimedOffset outer;
    public final TimedOffset inner;
    public final float blurRadius;

    public ShadowValues(TimedOffset outer, TimedOffset inner, float blurRadius) {
        this.outer = outer;
        this.inner = inner;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ShadowValues)) {
            return false;
        }
        ShadowValues that = (ShadowValues) other;
        return Preconditions2.areEqual(outer, that.outer) && Preconditions2.areEqual(inner, that.inner)
                && Float.compare(blurRadius, that.blurRadius) == 0;
    }

    @Override
    public int hashCode() {
        return (outer.hashCode() * 31 + inner.hashCode()) * 31 + Float.hashCode(blurRadius);
    }
}
