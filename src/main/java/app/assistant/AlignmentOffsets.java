package app.assistant;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/** Positions by Compose alignments (Alignment.align): where content of a size sits in a space. */
public final class AlignmentOffsets {
    private AlignmentOffsets() {
    }

    /**
     * The position (x and y packed as ints) of content of size in space (both packed as ints) by
     * alignment, a BiasAlignment; a horizontal bias is mirrored right to left.
     */
    public static long align(Alignment alignment, LayoutDirection layoutDirection, long size, long space) {
        float horizontal = 0.0F;
        float vertical = 0.0F;
        if (alignment instanceof BiasAlignment) {
            horizontal = ((BiasAlignment) alignment).getHorizontalBias();
            vertical = ((BiasAlignment) alignment).getVerticalBias();
        }
        float centerX = (((int) (space >> 32)) - ((int) (size >> 32))) / 2.0F;
        float centerY = (((int) space) - ((int) size)) / 2.0F;
        float resolved = layoutDirection == LayoutDirection.Rtl ? -horizontal : horizontal;
        int x = Math.round(centerX * (1 + resolved));
        int y = Math.round(centerY * (1 + vertical));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
