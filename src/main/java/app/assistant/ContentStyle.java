package app.assistant;

/** How {@link StyledContent#render} fills its box: a Compose colour long in a shape. */
public final class ContentStyle {
    public final long color;
    public final Shape shape;

    public ContentStyle(long color, Shape shape) {
        this.color = color;
        this.shape = shape;
    }
}
