package app.assistant;

import androidx.compose.runtime.MutableState;

/**
 * Places a popup beside the anchor whose bounds anchorState holds (a {@link LongPair}: size, then
 * top-left offset), on the side the bias names, margins (dp) away from it, then moves it back
 * inside the window where it would cross an edge.
 */
public final class AnchoredPositionProvider implements PositionProvider {
    public final PopupMargins margins;
    public final MutableState anchorState;
    public final PopupBiasAlignment alignment;

    public AnchoredPositionProvider(PopupMargins margins, MutableState anchorState, PopupBiasAlignment alignment) {
        this.margins = margins;
        this.anchorState = anchorState;
        this.alignment = alignment;
    }

    @Override
    public final LongPair getAnchorBounds() {
        return (LongPair) this.anchorState.getValue();
    }

    @Override
    public final long calculatePosition(Density density, LayoutDirection layoutDirection, LongPair anchorBounds, long contentSize, long windowSize) {
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        float horizontal = ltr ? this.alignment.horizontalBias : -this.alignment.horizontalBias;
        // start and end margins swap sides right to left.
        int left = density.roundToPx(ltr ? this.margins.start : this.margins.end);
        int right = density.roundToPx(ltr ? this.margins.end : this.margins.start);
        int x = PopupBiasAlignment.alignOnAxis(horizontal, (int) (anchorBounds.second >> 32), (int) (anchorBounds.first >> 32),
                (int) (contentSize >> 32), left, right);
        int y = PopupBiasAlignment.alignOnAxis(this.alignment.verticalBias, (int) anchorBounds.second, (int) anchorBounds.first,
                (int) contentSize, density.roundToPx(this.margins.top), density.roundToPx(this.margins.bottom));
        x = clamp(x, (int) (windowSize >> 32) - (int) (contentSize >> 32));
        y = clamp(y, (int) windowSize - (int) contentSize);
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /** value kept within 0..max; a popup larger than the window starts at 0. */
    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
