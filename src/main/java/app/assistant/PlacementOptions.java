package app.assistant;

/**
 * How a row or column places its children along its main axis (Compose's Arrangement): packed at
 * the start, end or centre with {@link #spacing} dp between them, or with the free space spread
 * between, around or evenly among them.
 */
public final class PlacementOptions {
    public static final int START = 0;
    public static final int END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;
    public static final int SPACE_EVENLY = 5;

    /** Arrangement.Top: a column's children packed at its top. */
    public static final PlacementOptions DEFAULT = new PlacementOptions(true, START, 0.0f);

    /** True for a column's (vertical) arrangement, false for a row's. */
    public final boolean vertical;
    public final int mode;
    /** The gap between neighbours, in dp. */
    public final float spacing;

    public PlacementOptions(boolean vertical, int mode, float spacing) {
        this.vertical = vertical;
        this.mode = mode;
        this.spacing = spacing;
    }

    /**
     * Sets out[i] to the offset of the child of size sizes[i] in totalSize, with gap pixels between
     * packed children; reverse mirrors the result (a row laid out right to left).
     */
    public void arrange(int totalSize, int[] sizes, int gap, boolean reverse, int[] out) {
        int n = sizes.length;
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int free = totalSize - used;
        float pos;
        float between;
        switch (mode) {
            case END:
                between = gap;
                pos = totalSize - used - gap * Math.max(0, n - 1);
                break;
            case CENTER:
                between = gap;
                pos = (totalSize - used - gap * Math.max(0, n - 1)) / 2f;
                break;
            case SPACE_BETWEEN:
                between = n > 1 ? free / (float) (n - 1) : 0f;
                pos = 0f;
                break;
            case SPACE_AROUND:
                between = n > 0 ? free / (float) n : 0f;
                pos = between / 2f;
                break;
            case SPACE_EVENLY:
                between = free / (float) (n + 1);
                pos = between;
                break;
            default:
                between = gap;
                pos = 0f;
                break;
        }
        for (int i = 0; i < n; i++) {
            int start = Math.round(pos);
            out[i] = reverse ? totalSize - start - sizes[i] : start;
            pos += sizes[i] + between;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlacementOptions)) {
            return false;
        }
        PlacementOptions that = (PlacementOptions) other;
        return vertical == that.vertical && mode == that.mode && Float.compare(spacing, that.spacing) == 0;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(vertical) * 31 + mode) * 31 + Float.hashCode(spacing);
    }

    @Override
    public String toString() {
        return "Arrangement(" + (vertical ? "vertical" : "horizontal") + ", mode=" + mode + ", spacing=" + spacing + ")";
    }
}
