package app.assistant;

/** The measure policy of a box (Compose's maybeCachedBoxMeasurePolicy). */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** A box placing its children by alignment; propagateMinConstraints is not kept. */
    public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(null, MeasurePolicy.alignment(alignment, false), true);
    }
}
