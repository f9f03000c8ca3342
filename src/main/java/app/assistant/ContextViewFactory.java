/*
 * View component that, given a Context, checks it with Preconditions2.checkParam and returns a new
 * ContextProviderView built on it.
 */
package app.assistant;

import android.content.Context;

public final class ContextViewFactory extends BaseViewComponent {
    public ContextViewFactory(RenderContext renderContext, GarvoriaFunctionNode garvoriaFunctionNode) {
        super(renderContext, garvoriaFunctionNode);
    }

    @Override
    public Object createView(Context context) {
        Preconditions2.checkParam(context, 0);
        return new ContextProviderView(context);
    }
}
