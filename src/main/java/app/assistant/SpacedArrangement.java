package app.assistant;

import kotlin.jvm.functions.Function2;

/**
 * Arrangement.spacedBy: children packed one after another with space dp between them; alignment
 * (a function (size, layoutDirection) → offset, or null for the start) places the packed group.
 */
public class SpacedArrangement implements SizeSpec {
    public final Object alignment;
    public final float space;

    public SpacedArrangement(Object alignment, float space) {
        this.alignment = alignment;
        this.space = space;
    }

    @Override
    public final void arrangeDirectional(Density density, LayoutDirection layoutDirection, int[] sizes, int[] outPositions, int totalSize) {
        place(density, sizes, outPositions, totalSize, layoutDirection == LayoutDirection.Rtl);
    }

    @Override
    public final void arrange(Density density, int[] sizes, int[] outPositions, int totalSize) {
        place(density, sizes, outPositions, totalSize, false);
    }

    private void place(Density density, int[] sizes, int[] outPositions, int totalSize, boolean reverse) {
        int gap = density != null ? density.roundToPx(space) : Math.round(space);
        new PlacementOptions(false, packing(), space).arrange(totalSize, sizes, gap, reverse, outPositions);
    }

    /**
     * Where the host view packs the group: START without an alignment, else START, CENTER or END as
     * the alignment's offset for 2 px of free space, left to right, is 0, 1 or 2.
     */
    public final int packing() {
        if (alignment == null) {
            return PlacementOptions.START;
        }
        int offset = alignment instanceof SizeCalculator
                ? ((SizeCalculator) alignment).measureSize(LayoutDirection.Ltr, 0, 2)
                : ((Number) ((Function2) alignment).invoke(2, LayoutDirection.Ltr)).intValue();
        return offset <= 0 ? PlacementOptions.START : offset >= 2 ? PlacementOptions.END : PlacementOptions.CENTER;
    }

    @Override
    public final float spacing() {
        return space;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacedArrangement && ((SpacedArrangement) other).space == space
                && java.util.Objects.equals(((SpacedArrangement) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(space) * 31 + java.util.Objects.hashCode(alignment);
    }

    @Override
    public String toString() {
        return "Arrangement#spacedAligned(" + space + ", " + alignment + ")";
    }
}
