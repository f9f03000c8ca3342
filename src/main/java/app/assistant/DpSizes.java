package app.assistant;

/** Shapes sized in dp. */
public final class DpSizes {
    private DpSizes() {
    }

    /** RoundedCornerShape(radius.dp). */
    public static ShapeCallback of(float radius) {
        return new ShapeCallback(radius);
    }
}
