/*
 * Positions content on the vertical axis from one bias: -1 at the top, 0 centered, 1 at the
 * bottom. Unlike HorizontalBias it ignores layout direction, and equality uses the float bits, so
 * NaN equals NaN.
 */
package app.assistant;

public final class VerticalBias implements AlignmentKey {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    public final boolean equals(Object obj) {
        VerticalBias verticalBias;
        if (this != obj) {
            if (obj instanceof VerticalBias) {
                verticalBias = (VerticalBias) obj;
                return Float.compare(this.bias, verticalBias.bias) == 0;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    public final String toString() {
        return StringUtils.formatOne("Vertical(bias=", this.bias);
    }

    /** The top of content of height size in space: (space - size) / 2 * (1 + bias), rounded. */
    @Override
    public final int align(int size, int space) {
        // Example: height 40 in 100 gives 30 with bias 0, 60 with bias 1 and 0 with bias -1.
        return Math.round((space - size) / 2.0f * (1.0f + this.bias));
    }
}
