/*
 * Contract for a layout strategy along one axis: it packs min/max bounds into a long constraint,
 * reads an item's main and cross sizes, and places items at computed positions.
 */
package app.assistant;

public interface ArrangementPolicy {
    long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, boolean vertical);

    int mainAxisSizeOf(Source item);

    int crossAxisSizeOf(Source item);

    CacheEntry arrange(MeasureScope layoutScope, int[] positions, Source[] placeables, int mainAxisSize, int crossAxisSize);

    void arrangeSizes(MeasureScope layoutScope, int[] sizes, int[] outPositions, int totalSize);
}
