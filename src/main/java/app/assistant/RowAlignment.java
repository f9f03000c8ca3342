package app.assistant;

/** A row arrangement that packs the children at one end: Arrangement.Start or End. */
public abstract class RowAlignment implements HorizontalArrangement {
    /** True for End: the children end at the row's end. */
    public final boolean end;

    protected RowAlignment(boolean end) {
        this.end = end;
    }

    @Override
    public final void arrangeDirectional(Density density, LayoutDirection layoutDirection, int[] sizes, int[] outPositions, int totalSize) {
        boolean fromRight = end == (layoutDirection == LayoutDirection.Ltr);
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int current = fromRight ? totalSize - used : 0;
        if (layoutDirection == LayoutDirection.Ltr) {
            for (int i = 0; i < sizes.length; i++) {
                outPositions[i] = current;
                current += sizes[i];
            }
        } else {
            for (int i = sizes.length - 1; i >= 0; i--) {
                outPositions[i] = current;
                current += sizes[i];
            }
        }
    }

    @Override
    public final float spacing() {
        return 0.0F;
    }
}
