package app.assistant;

import android.content.Context;

/**
 * A component of the render tree that is drawn by an Android view: it keeps the render context and
 * the function node it was made from, and builds its view on demand.
 */
public abstract class BaseViewComponent implements ViewFactory {
    public final RenderContext renderContext;
    public final GarvoriaFunctionNode node;

    protected BaseViewComponent(RenderContext renderContext, GarvoriaFunctionNode node) {
        this.renderContext = renderContext;
        this.node = node;
    }

    /** A new view for context; called each time the component is mounted afresh. */
    @Override
    public abstract Object createView(Context context);
}
