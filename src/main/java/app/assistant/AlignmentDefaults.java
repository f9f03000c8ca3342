package app.assistant;

/** A column arrangement that packs the children at its top or bottom: Arrangement.Top or Bottom. */
public abstract class AlignmentDefaults implements VerticalArrangement {
    /** True for Bottom. */
    public final boolean bottom;

    protected AlignmentDefaults(boolean bottom) {
        this.bottom = bottom;
    }

    @Override
    public final void arrange(Density density, int[] sizes, int[] outPositions, int totalSize) {
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int current = bottom ? totalSize - used : 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = current;
            current += sizes[i];
        }
    }

    @Override
    public final float spacing() {
        return 0.0F;
    }
}
