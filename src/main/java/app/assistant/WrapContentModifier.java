package app.assistant;

/** Modifier.wrapContent: the node measured at its own size, placed in the given space by alignment. */
public final class WrapContentModifier {
    private WrapContentModifier() {
    }

    public static Dimensions.WrapElement create(WrapDirection direction, Object alignment, int flags) {
        return new Dimensions.WrapElement(direction.direction, MeasurePolicy.alignment(alignment, direction == WrapDirection.Vertical), false);
    }
}
