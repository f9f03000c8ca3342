/*
 * Wraps a long that packs a width and a height as two floats, and gives it value equality, hashing
 * and formatting.
 */
package app.assistant;

public final class Size2 {
    public final long packedValue;

    public Size2(long packed) {
        this.packedValue = packed;
    }

    public static String formatSize(long packedVal) {
        // This one value is formatted as Size.Unspecified. Otherwise the width from the high bits
        // and the height from the low bits are each formatted by FloatFormat.
        if (packedVal == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        float w = ComposerUtils.highBitsToFloat(packedVal);
        String wStr = FloatFormat.format(w);
        float h = ComposerUtils.lowBitsToFloat(packedVal);
        String hStr = FloatFormat.format(h);
        return StringUtils.concatWithChar("Size(", wStr, ", ", hStr, ')');
    }

    /**
     * A height at or below zero alone makes the result true. The other terms combine the sentinel
     * comparison with the sign of the width.
     */
    public static final boolean isEmpty(long packedVal) {
        byte match = packedVal == 9205357640488583168L
                ? (byte) 0 : (byte) (packedVal < 9205357640488583168L ? -1 : 1);
        boolean wLeZero = BoolOps.isNonZero(match);
        float w = ComposerUtils.highBitsToFloat(packedVal);
        byte wZero = w < 0.0f ? (byte) -1 : (w == 0.0f ? (byte) 0 : (byte) 1);
        wLeZero |= HashUtils.isNonPositive(wZero);
        float h = ComposerUtils.lowBitsToFloat(packedVal);
        return wLeZero | (h <= 0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode use only the packed long, so two sizes with the same bits are
        // equal.
        long val = this.packedValue;
        return other instanceof Size2 && val == ((Size2) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return BoolOps.hashPacked(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatSize(this.packedValue);
    }
}
