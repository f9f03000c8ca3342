package app.assistant;

/**
 * Where a popup sits relative to its anchor, per axis from -1 to 1: -1 puts it wholly before the
 * anchor (left or above), 0 centers it on the anchor and 1 puts it wholly after (right or below).
 * The horizontal bias is mirrored right to left.
 */
public final class PopupBiasAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public PopupBiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /**
     * The start of content of length size against an anchor from anchorStart of length anchorSize;
     * gapBefore or gapAfter is kept between them when the bias moves the content out before or
     * after the anchor.
     */
    public static int alignOnAxis(float bias, int anchorStart, int anchorSize, int size, int gapBefore, int gapAfter) {
        float center = anchorStart + (anchorSize - size) / 2.0f;
        float reach = (anchorSize + size) / 2.0f + (bias < 0 ? gapBefore : gapAfter);
        return Math.round(center + bias * reach);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PopupBiasAlignment)) {
            return false;
        }
        PopupBiasAlignment that = (PopupBiasAlignment) other;
        return Float.compare(horizontalBias, that.horizontalBias) == 0 && Float.compare(verticalBias, that.verticalBias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }

    @Override
    public String toString() {
        return "PopupBiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ")";
    }
}
