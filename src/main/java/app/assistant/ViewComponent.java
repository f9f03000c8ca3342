/*
 * View-rendering component spec that pairs a ComponentKey with a ViewFactory, reports
 * RenderType.VIEW, and delegates view creation to the factory after checking the Context.
 */
package app.assistant;

import android.content.Context;

public final class ViewComponent implements ViewComponentSpec {
    public final ComponentKey key;
    public final ViewFactory factory;
    public final RenderType renderType;

    public ViewComponent(ComponentKey componentKey, ViewFactory viewFactory) {
        Preconditions2.checkParam(componentKey, 2);
        this.key = componentKey;
        this.factory = viewFactory;
        this.renderType = RenderType.VIEW;
    }

    @Override
    public RenderType getRenderType() {
        return this.renderType;
    }

    @Override
    public ComponentKey getKey() {
        return this.key;
    }

    /**
     * Returns the runtime class of the factory, not ViewFactory itself; the constructor does not
     * check the factory, so a null one throws here.
     */
    @Override
    public Class getFactoryClass() {
        return this.factory.getClass();
    }

    @Override
    public Object createView(Context context) {
        Preconditions2.checkParam(context, 0);
        return this.factory.createView(context);
    }
}
