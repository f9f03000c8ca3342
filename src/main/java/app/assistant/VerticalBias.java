package app.assistant;

/**
 * Single-axis vertical alignment with bias from -1 to 1.
 */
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
                // Float.compare and floatToIntBits agree, so NaN equals NaN and 0.0 differs from
                // -0.0.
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
}
