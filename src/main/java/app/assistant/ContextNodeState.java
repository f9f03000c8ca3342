package app.assistant;

/** Element state that keeps the render context and the node it was made for (types 16444, 16310). */
public final class ContextNodeState {
    public final RenderContext renderContext;
    public final GarvoriaFunctionNode node;

    public ContextNodeState(RenderContext renderContext, GarvoriaFunctionNode node) {
        this.renderContext = renderContext;
        this.node = node;
    }
}
