package app.assistant;

/** Where a layout places its measured children (Compose's Placeable.PlacementScope). */
public class Sink {
    /** Set while the placements made move with the content's scrolling. */
    public boolean busy;

    /** Places source at position (x and y packed as ints), above its siblings by zIndex. */
    public void place(Source source, float zIndex, long position) {
        source.placeAt(position, zIndex);
    }

    /**
     * Places source at (x, y) in a layer that layerBlock sets up; this scope draws no layers, so
     * the block is not run.
     */
    public static void scroll(Sink sink, Source source, Object layerBlock, int x, int y) {
        sink.place(source, 0.0f, ((long) x << 32) | (y & 0xFFFFFFFFL));
    }
}
