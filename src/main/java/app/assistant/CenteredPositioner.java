package app.assistant;

/** Places a popup in the middle of the window, whatever its anchor (a dialog's positioner). */
public final class CenteredPositioner implements PositionProvider {
    public static final CenteredPositioner INSTANCE = new CenteredPositioner();

    private CenteredPositioner() {
    }

    /** A centred popup has no anchor. */
    @Override
    public LongPair getAnchorBounds() {
        return null;
    }

    @Override
    public long calculatePosition(Density density, LayoutDirection layoutDirection, LongPair anchorBounds, long contentSize, long windowSize) {
        int x = ((int) (windowSize >> 32) - (int) (contentSize >> 32)) / 2;
        int y = ((int) windowSize - (int) contentSize) / 2;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
