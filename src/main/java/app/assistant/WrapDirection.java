package app.assistant;

/** The axes a wrapContent modifier frees (Compose's Direction). */
public enum WrapDirection {
    Vertical(Dimensions.VERTICAL),
    Horizontal(Dimensions.HORIZONTAL),
    Both(Dimensions.BOTH);

    /** The direction as {@link Dimensions} numbers it. */
    public final int direction;

    WrapDirection(int direction) {
        this.direction = direction;
    }
}
