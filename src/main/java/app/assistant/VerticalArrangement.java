package app.assistant;

/** Places children down a column (Compose's Arrangement.Vertical). */
public interface VerticalArrangement {
    /** Writes into outPositions the top of each of sizes within totalSize. */
    void arrange(Density density, int[] sizes, int[] outPositions, int totalSize);

    /** The space between two children, in dp. */
    float spacing();
}
