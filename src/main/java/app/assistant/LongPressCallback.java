package app.assistant;

/**
 * The shadow style of a pressable component: its geometry and colours (the outer shadow's,
 * baseColor; the inner's, ambientColor; the fallbacks keyColor and spotColor), each a Compose
 * colour long.
 */
public final class LongPressCallback {
    public final ShadowValues geometry;
    public final long baseColor;
    public final long ambientColor;
    public final long keyColor;
    public final long spotColor;

    public LongPressCallback(ShadowValues geometry, long baseColor, long ambientColor, long keyColor, long spotColor) {
        this.geometry = geometry;
        this.baseColor = baseColor;
        this.ambientColor = ambientColor;
        this.keyColor = keyColor;
        this.spotColor = spotColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LongPressCallback)) {
            return false;
        }
        LongPressCallback that = (LongPressCallback) other;
        return Preconditions2.areEqual(geometry, that.geometry) && baseColor == that.baseColor && ambientColor == that.ambientColor
                && keyColor == that.keyColor && spotColor == that.spotColor;
    }

    @Override
    public int hashCode() {
        int result = geometry.hashCode();
        result = result * 31 + Long.hashCode(baseColor);
        result = result * 31 + Long.hashCode(ambientColor);
        result = result * 31 + Long.hashCode(keyColor);
        return result * 31 + Long.hashCode(spotColor);
    }
}
