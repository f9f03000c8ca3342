package app.assistant;

/** A measured child, ready to be placed (Compose's Placeable): its size in pixels. */
public abstract class Source {
    public int width;
    public int height;

    /** Puts the child at position (x and y packed as ints), above its siblings by zIndex. */
    protected abstract void placeAt(long position, float zIndex);

    /**
     * Puts the child at position, above its siblings by zIndex, in a layer that layerBlock sets up
     * (null: drawn without a layer of its own).
     */
    protected void placeAt(kotlin.jvm.functions.Function1 layerBlock, float zIndex, long position) {
        placeAt(position, zIndex);
    }

    /** Sets width and height from a size packed as two ints (width in the high half). */
    protected void setSize(long size) {
        this.width = (int) (size >> 32);
        this.height = (int) size;
    }
}
