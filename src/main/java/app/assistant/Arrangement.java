/*
 * Computes the start offset of each item along one axis of a container of fixed size, writing one
 * position per item into a caller-supplied array, and holds shared arrangement instances. Both
 * helpers first sum the item sizes and then spread what is left of totalSize. arrangeCentered
 * keeps the items packed together. arrangeSpaceBetween pushes them to both edges. With
 * reverseInput set, positions are handed out from the last item back to the first.
 */
package app.assistant;

public abstract class Arrangement {
    public static final AlignmentDefaults Top = new TopAlignment();
    public static final RowAlignment Start = new RowAlignmentStart();
    public static final RowAlignment End = new RowAlignmentEnd();
    public static final SizeSpec Center = new CenterArrangement();
    public static final SizeSpec SpaceBetween = new SpaceBetweenArrangement();

    /**
     * Leftover space is split equally before and after the packed group. For example, sizes {10,
     * 20} with totalSize 50 leave 20, so the group starts at 10 and the positions are 10 and 20.
     * If the items overflow totalSize, the start is negative. An empty array writes nothing.
     */
    public static final void arrangeCentered(int[] sizes, int[] outPositions, int totalSize, boolean reverseInput) {
        int size = sizes.length;
        int index = 0;
        int totalUsed = 0;
        for (int i = 0; i < size; i++) {
            totalUsed += sizes[i];
        }
        // Float division keeps half-pixel starts; each position is rounded on its own, so the
        // rounding error never builds up across items.
        float current = (totalSize - totalUsed) / 2.0F;
        int last = size - 1;
        if (!reverseInput) {
            int position = 0;
            while (index < size) {
                int itemSize = sizes[index];
                outPositions[position] = Math.round(current);
                current += (float) itemSize;
                index++;
                position++;
            }
        } else {
            // In reverse, the last item takes the first slot. For the same {10, 20} in 50, index 1
            // gets 10 and index 0 gets 30.
            for (; -1 < last; last--) {
                int itemSize = sizes[last];
                outPositions[last] = Math.round(current);
                current += (float) itemSize;
            }
        }
    }

    /**
     * First and last items touch the edges, and the leftover is divided among the size-1 gaps. For
     * example, sizes {10, 20, 10} in 60 leave 20, so the gap is 10 and the positions are 0, 20 and
     * 50. An empty input writes nothing.
     */
    public static final void arrangeSpaceBetween(int[] sizes, int[] outPositions, int totalSize, boolean reverseInput) {
        int size = sizes.length;
        if (size != 0) {
            int totalUsed = 0;
            for (int i = 0; i < size; i++) {
                totalUsed += sizes[i];
            }
            // The max with 1 avoids dividing by zero when there is one item; the whole leftover
            // then becomes the single gap.
            float gap = (float) (totalSize - totalUsed) / Math.max(size - 1, 1);
            // A single item placed in reverse starts after one gap.
            float current = reverseInput && size == 1 ? gap : 0.0F;
            if (!reverseInput) {
                int index = 0;
                int position = 0;
                while (index < size) {
                    int itemSize = sizes[index];
                    outPositions[position] = Math.round(current);
                    current += itemSize + gap;
                    index++;
                    position++;
                }
                return;
            }
            // Walks from the last index down, so the last item takes the first slot.
            for (int i3 = size - 1; -1 < i3; i3--) {
                int itemSize = sizes[i3];
                outPositions[i3] = Math.round(current);
                current += itemSize + gap;
            }
        }
    }

    /**
     * Always builds the spacing with the kind taken from SpacingKind.fromInt(1) and the given
     * space value.
     */
    public static final SpacingDp spacedBy(float space) {
        SpacingKind kind = SpacingKind.fromInt(1);
        return new SpacingDp(kind, space);
    }
}
