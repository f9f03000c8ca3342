package app.assistant;

/** The plain rectangle: a shape with square corners (Compose's RectangleShape). */
public final class RectangleShapes {
    public static final ShapeCallback Rectangle = new ShapeCallback(0.0f);
    public static final ShapeCallback RectangleShape = Rectangle;

    private RectangleShapes() {
    }
}
