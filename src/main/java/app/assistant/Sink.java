package app.assistant;

/** Where a layout places its measured children (Compose's Placeable.PlacementScope). */
public class Sink {
    /** Places source at position (x and y packed as ints), above its siblings by zIndex. */
    public void place(Source source, float zIndex, long position) {
        source.placeAt(position, zIndex);
    }
}
