package app.assistant;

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
        int current = 0;
        for (int i = 0; i < sizes.length; i++) {
            int index = reverse ? sizes.length - 1 - i : i;
            outPositions[index] = reverse ? totalSize - current - sizes[index] : current;
            current += sizes[index] + gap;
        }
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
