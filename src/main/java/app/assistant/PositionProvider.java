package app.assistant;

/**
 * Places a popup against an anchor (Compose's PopupPositionProvider). Sizes and offsets are packed
 * as two ints, x or width in the high 32 bits.
 */
public interface PositionProvider {
    /** The anchor's bounds: first its size, second its top-left offset in the window; null until placed. */
    LongPair getAnchorBounds();

    /** The popup's top-left offset in the window for content of contentSize in a window of windowSize. */
    long calculatePosition(Density density, LayoutDirection layoutDirection, LongPair anchorBounds, long contentSize, long windowSize);
}
