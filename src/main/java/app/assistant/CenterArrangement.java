/*
 * Places items as one centered group by handing the work to Arrangement.arrangeCentered, and puts
 * no fixed spacing between items.
 */
package app.assistant;

public final class CenterArrangement implements SizeSpec {
    @Override // X.SizeSpec
    public final void arrangeDirectional(Density density, LayoutDirection layoutDirection, int[] sizes, int[] outPositions, int totalSize) {
        // Any direction other than Ltr fills positions from the last item, which mirrors the order
        // of the items without moving the group off center.
        Arrangement.arrangeCentered(sizes, outPositions, totalSize, layoutDirection != LayoutDirection.Ltr);
    }

    @Override // X.SizeSpec
    public final void arrange(Density density, int[] sizes, int[] outPositions, int totalSize) {
        // The variant without a direction always keeps the input order.
        Arrangement.arrangeCentered(sizes, outPositions, totalSize, false);
    }

    @Override // X.SizeSpec
    public final float spacing() {
        return 0.0F;
    }

    public final String toString() {
        return "Arrangement#Center";
    }
}
