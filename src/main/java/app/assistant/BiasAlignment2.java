/*
 * Places content of a packed size inside a packed space using four biases. horizontalBias and
 * verticalBias pick a point in the space, and the two anchor biases pick how the content sits
 * against that point. align returns the result as a rounded packed int offset. plus mixes two
 * instances, and equals and hashCode use all four fields.
 */
package app.assistant;

import androidx.compose.ui.Alignment;

public final class BiasAlignment2 extends PackedAlignment {
    public final float horizontalBias;
    public final float verticalBias;
    public final float horizontalAnchorBias;
    public final float verticalAnchorBias;

    /**
     * Arguments run in the order horizontalBias, verticalBias, horizontalAnchorBias,
     * verticalAnchorBias, and every constant uses only -1, 0 or 1.
     */
    public static final BiasAlignment2 TOP_CENTER = new BiasAlignment2(0.0f, -1.0f, 0.0f, -1.0f);
    public static final BiasAlignment2 BOTTOM_CENTER = new BiasAlignment2(0.0f, 1.0f, 0.0f, 1.0f);
    public static final BiasAlignment2 CENTER_LEFT = new BiasAlignment2(-1.0f, 0.0f, -1.0f, 0.0f);
    public static final BiasAlignment2 CENTER_RIGHT = new BiasAlignment2(1.0f, 0.0f, 1.0f, 0.0f);
    public static final BiasAlignment2 TOP_LEFT = new BiasAlignment2(0.0f, -1.0f, 0.0f, 1.0f);
    public static final BiasAlignment2 BOTTOM_LEFT = new BiasAlignment2(0.0f, 1.0f, 0.0f, -1.0f);
    public static final BiasAlignment2 TOP_RIGHT = new BiasAlignment2(-1.0f, 0.0f, 1.0f, 0.0f);
    public static final BiasAlignment2 BOTTOM_RIGHT = new BiasAlignment2(1.0f, 0.0f, -1.0f, 0.0f);

    public BiasAlignment2(float f, float f1, float f2, float f3) {
        this.horizontalBias = f;
        this.verticalBias = f1;
        this.horizontalAnchorBias = f2;
        this.verticalAnchorBias = f3;
    }

    /**
     * Keeps the horizontal pair from other and the vertical pair from this, so a.plus(b) generally
     * differs from b.plus(a).
     */
    public final BiasAlignment2 plus(BiasAlignment2 other) {
        Preconditions2.checkArg(other, 0);
        return new BiasAlignment2(other.horizontalBias + 0.0f, this.verticalBias + 0.0f, other.horizontalAnchorBias + 0.0f, this.verticalAnchorBias + 0.0f);
    }

    @Override
    public final long align(LayoutDirection layoutDirection, long size, long space) {
        Preconditions2.checkArg(layoutDirection, 2);
        // Width is the high 32 bits and height the low 32 bits of both size and space. Example for
        // TOP_CENTER in Ltr with space 100x50 and size 20x10: x = 50*(1+0) - 10*(1-0) = 40 and y =
        // 25*(1-1) - 5*(1+1) = -10, so the content ends exactly at the top edge of the space.
        float halfSpaceWidth = (int) (space >> 32) / 2.0f;
        float halfSpaceHeight = (int) (space & 0xffffffffL) / 2.0f;
        float directionSign = 1.0f;
        // Rtl negates both horizontal biases, which mirrors the result; the vertical biases are
        // unaffected.
        if (layoutDirection == LayoutDirection.Rtl) {
            directionSign = -directionSign;
        }
        return IntOffsetKt.roundOffset(FloatOffsetMath.addPacked(ComposerUtils.packFloatsRaw(halfSpaceWidth * (1.0f + horizontalBias * directionSign), halfSpaceHeight * (1.0f + verticalBias)), ComposerUtils.packFloatsRaw(-(((int) (size >> 32) / 2.0f) * (1.0f - horizontalAnchorBias * directionSign)), -((((int) (size & 0xffffffffL)) / 2.0f) * (1.0f - verticalAnchorBias)))));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof BiasAlignment2 && Float.compare(horizontalBias, ((BiasAlignment2) obj).horizontalBias) == 0 && Float.compare(verticalBias, ((BiasAlignment2) obj).verticalBias) == 0 && Float.compare(horizontalAnchorBias, ((BiasAlignment2) obj).horizontalAnchorBias) == 0 && Float.compare(verticalAnchorBias, ((BiasAlignment2) obj).verticalAnchorBias) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.mixFloatHash(BoolOps.combineFloatHash(BoolOps.combineFloatHash(HashUtils.hashFloat(this.horizontalBias), this.verticalBias), this.horizontalAnchorBias), this.verticalAnchorBias);
    }
}
