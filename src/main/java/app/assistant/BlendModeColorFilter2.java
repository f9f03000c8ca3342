/*
 * Wraps a platform BlendModeColorFilter but keeps the packed long color and the int blend mode it
 * was built from. Two filters therefore compare and hash by those inputs rather than by the
 * platform object.
 */
package app.assistant;

import android.graphics.BlendModeColorFilter;

public final class BlendModeColorFilter2 extends ColorFilter {
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter2(long color, int blendMode) {
        // The long color is turned into an ARGB int, and the mode into a platform value, before
        // the superclass gets the native filter.
        super(new BlendModeColorFilter(ColorValue.toArgb(color), BlendModeUtils.toPlatformBlendMode(blendMode)));
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BlendModeColorFilter2) {
                long l = color;
                BlendModeColorFilter2 other = (BlendModeColorFilter2) o;
                long otherColor = other.color;
                long unspecified = ColorValue.UNSPECIFIED;
                // Equality needs the exact same packed long and the same blend mode int.
                if (l == otherColor && blendMode == other.blendMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long l = color;
        long unspecified = ColorValue.UNSPECIFIED;
        // The hash is the long's hash plus the mode, matching the two fields that equals checks.
        return BoolOps.hashLong(l) + blendMode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringUtils.newBuilder();
        builder.append("BlendModeColorFilter(color=");
        BoolOps.appendLong(builder, color);
        StringBuilder builder2 = builder.append(", blendMode=");
        return CommonUtils.appendParenCloseChar(BlendModeUtils.nameOf(blendMode), builder2);
    }
}
