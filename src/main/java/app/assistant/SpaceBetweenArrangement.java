/*
 * Places the first and last items flush with the container edges and splits the leftover space
 * evenly between neighbors, by handing the work to Arrangement.arrangeSpaceBetween. It reports no
 * fixed spacing.
 */
package app.assistant;

public final class SpaceBetweenArrangement implements SizeSpec {
    @Override // X.SizeSpec
    public final void arrangeDirectional(Density density, LayoutDirection layoutDirection, int[] sizes, int[] outPositions, int totalSize) {
        // Any direction other than Ltr hands out positions from the last item. A single item then
        // sits against the far edge instead of at 0.
        Arrangement.arrangeSpaceBetween(sizes, outPositions, totalSize, layoutDirection != LayoutDirection.Ltr);
    }

    @Override // X.SizeSpec
    public final void arrange(Density density, int[] sizes, int[] outPositions, int totalSize) {
        // The variant without a direction always keeps the input order.
        Arrangement.arrangeSpaceBetween(sizes, outPositions, totalSize, false);
    }

    @Override // X.SizeSpec
    public final float spacing() {
        return 0.0F;
    }

    public final String toString() {
        return "Arrangement#SpaceBetween";
    }
}
