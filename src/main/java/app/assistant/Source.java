package app.assistant;

/** A measured child, ready to be placed (Compose's Placeable): its size in pixels. */
public abstract class Source {
    public int width;
    public int height;

    /** Puts the child at position (x and y packed as ints), above its siblings by zIndex. */
    protected abstract void placeAt(long position, float zIndex);
}
