/*
 * Places content of one packed size inside a larger packed space using two biases. Both longs hold
 * the width in the high 32 bits and the height in the low 32 bits. Equality compares both biases
 * with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package app.assistant;

public final class BiasAlignment extends PackedAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

    @Override
    public final long align(LayoutDirection layoutDirection, long size, long space) {
        // The low halves are heights, so this is half the free vertical room, later scaled by 1 +
        // verticalBias. Example: space height 100, size height 40 and bias 1 give 30 * 2 = 60, the
        // bottom edge.
        float f = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
        // In right-to-left layouts the horizontal bias is negated, so bias -1 (start) maps to the
        // right edge. Example: free width 80 and bias -1 give 40 * 2 = 80.
        float shr = (((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f * (1.0f + (layoutDirection == LayoutDirection.Ltr ? this.horizontalBias : -1.0f * this.horizontalBias));
        float shr2 = f * (1.0f + this.verticalBias);
        // Both offsets are rounded to whole pixels before MiscUtils.packIntPair packs them, with x
        // first.
        return MiscUtils.packIntPair(Math.round(shr), Math.round(shr2));
    }

    public final boolean equals(Object obj) {
        BiasAlignment biasAlignment;
        if (this != obj) {
            if (obj instanceof BiasAlignment) {
                biasAlignment = (BiasAlignment) obj;
                return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return CommonHelpers.mixFloatHash(CommonHelpers.hashFloat(this.horizontalBias), this.verticalBias);
    }

    public final String toString() {
        return StringUtils.formatPair("BiasAlignment(horizontalBias=", ", verticalBias=", this.horizontalBias, this.verticalBias);
    }
}
