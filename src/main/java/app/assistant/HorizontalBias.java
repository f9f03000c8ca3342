/*
 * Computes where content starts within a width for one bias, flipping the bias in right-to-left
 * layouts.
 */
package app.assistant;

public final class HorizontalBias implements SizeCalculator {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    @Override
    public final int measureSize(LayoutDirection layoutDirection, int i, int i2) {
        return ValueHelpers.roundedProduct((i2 - i) / 2.0f, 1.0f + (layoutDirection == LayoutDirection.Ltr ? this.bias : -1.0f * this.bias));
    }

    public final boolean equals(Object obj) {
        HorizontalBias horizontalBias;
        if (this != obj) {
            if (obj instanceof HorizontalBias) {
                horizontalBias = (HorizontalBias) obj;
                return Float.compare(this.bias, horizontalBias.bias) == 0;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    public final String toString() {
        return StringUtils.formatOne("Horizontal(bias=", this.bias);
    }
}
