package app.assistant;

/** The measure policy of a column (Compose's columnMeasurePolicy); flags are the caller's changed bits. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy measurePolicy(Object arrangement, Composer composer, Object alignment, int flags) {
        return MeasurePolicy.column(arrangement, composer, alignment);
    }

    public static MeasurePolicy columnPolicy(Object arrangement, Composer composer, Object alignment, int flags) {
        return MeasurePolicy.column(arrangement, composer, alignment);
    }

    public static MeasurePolicy column(Object arrangement, Composer composer, Object alignment, int flags) {
        return MeasurePolicy.column(arrangement, composer, alignment);
    }

    public static MeasurePolicy create(Object arrangement, Composer composer, Object alignment, int flags) {
        return MeasurePolicy.column(arrangement, composer, alignment);
    }
}
