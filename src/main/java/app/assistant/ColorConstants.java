package app.assistant;

/**
 * A point given as fractions of a size, x and y packed into one long by
 * {@link CommonUtils#packFloats} (Compose's TransformOrigin; OffsetToVector2D and VectorToOffset
 * convert it for animation).
 */
public final class ColorConstants {
    /** The centre: half the width and half the height. */
    public static final long DefaultColor = CommonUtils.packFloats(0.5f, 0.5f);

    public final long packedValue;

    public ColorConstants(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorConstants && ((ColorConstants) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return "TransformOrigin(" + CommonUtils.unpackX(packedValue) + ", " + CommonUtils.unpackY(packedValue) + ")";
    }
}
