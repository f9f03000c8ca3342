package shared;

/** The pinning offsets of sticky items. */
public final class StickyOffsets {
    private StickyOffsets() {
    }

    /** The item's offset from its edge for the viewport extent; 0 without an adapter. */
    public static int compute(StickyItemsAdapter adapter, int position, int extent) {
        return adapter == null ? 0 : adapter.getStickyOffset(position, extent);
    }
}
