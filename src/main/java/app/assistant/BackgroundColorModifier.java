/*
 * Applies the props' backgroundColor to a GarvoriaRecyclerView as one of the shared RenderUnits
 * that RecyclerViewProps binds. hasChanged compares only the colors of its first two arguments,
 * and reapply hands the work to ModifierHelpers.
 */
package app.assistant;

import android.content.Context;

public final class BackgroundColorModifier implements RenderUnit {
    @Override
    public final String getName() {
        return Preconditions2.simpleNameOf(this);
    }

    @Override
    public final KeyedValue getHelper() {
        return ModifierHelpers.helperOf(this);
    }

    /**
     * The props object arrives as the fourth argument and is cast to RecyclerViewProps. The view
     * is looked up through Preconditions2.getView from the context and nodeInfo.
     */
    @Override
    public final Object apply(Context node, UpdateContext renderContext, Object nodeInfo, Object nodeParent, Object identity) {
        ((GarvoriaRecyclerView) Preconditions2.getView(node, nodeInfo)).setBackgroundColor(((RecyclerViewProps) nodeParent).backgroundColor);
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return StringUtil.notEqual(((RecyclerViewProps) obj).backgroundColor, ((RecyclerViewProps) obj2).backgroundColor);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
