package app.assistant;

/**
 * What a DrawableHandler message carries: the render context and the Garvoria node whose
 * progress callback runs, and the progress, out of Integer.MAX_VALUE.
 */
public final class DrawableData {
    public final RenderContext host;
    public final GarvoriaFunctionNode node;
    public final int progress;

    public DrawableData(RenderContext host, GarvoriaFunctionNode node, int progress) {
        this.host = host;
        this.node = node;
        this.progress = progress;
    }
}
