package app.assistant;

/** Places children along a row (Compose's Arrangement.Horizontal). */
public interface HorizontalArrangement {
    /** Writes into outPositions the start of each of sizes within totalSize, for layoutDirection. */
    void arrangeDirectional(Density density, LayoutDirection layoutDirection, int[] sizes, int[] outPositions, int totalSize);

    /** The space between two children, in dp. */
    float spacing();
}
