/*
 * A corner size given directly in pixels: cornerSizePx returns the stored size unchanged and
 * ignores both the density and the shape size.
 */
package app.assistant;

public final class FixedCornerSize implements CornerSizePx {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float cornerSizePx(Density $this$cornerSizePx, long shapeSize) {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits hash below.
        return other instanceof FixedCornerSize && Float.compare(this.size, ((FixedCornerSize) other).size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.size);
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndFinish(".px)", ValueHelpers.newStringBuilder().append("CornerSize(size = ").append(this.size));
    }
}
