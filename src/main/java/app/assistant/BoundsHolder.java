package app.assistant;

/** Element state of a tooltip (type 13708): its render context and its bounds, null until placed. */
public final class BoundsHolder {
    public final RenderContext host;
    public volatile BackgroundBounds bounds;

    public BoundsHolder(RenderContext host) {
        this.host = host;
    }
}
