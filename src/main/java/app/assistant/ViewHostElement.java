package app.assistant;

import android.view.ViewGroup;

/** Element state of a view host block (type 13317): its state, config, render context, node and node id. */
public final class ViewHostElement {
    /** The layout params a hosted view gets when it brings none: it sizes itself. */
    public static final ViewGroup.MarginLayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public final ViewHostState state;
    public final ViewHostConfig config;
    public final RenderContext renderContext;
    public final GarvoriaFunctionNode node;
    public final int nodeId;

    public ViewHostElement(ViewHostState state, ViewHostConfig config, RenderContext renderContext, GarvoriaFunctionNode node, int nodeId) {
        this.state = state;
        this.config = config;
        this.renderContext = renderContext;
        this.node = node;
        this.nodeId = nodeId;
    }
}
