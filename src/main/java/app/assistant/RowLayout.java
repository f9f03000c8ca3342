package app.assistant;

/** The measure policy of a row (Compose's rowMeasurePolicy); flags are the caller's changed bits. */
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy measurePolicy(Object arrangement, Composer composer, Object alignment, int flags) {
        return MeasurePolicy.row(arrangement, composer, alignment);
    }

    public static MeasurePolicy rowPolicy(Object arrangement, Composer composer, Object alignment, int flags) {
        return MeasurePolicy.row(arrangement, composer, alignment);
    }
}
