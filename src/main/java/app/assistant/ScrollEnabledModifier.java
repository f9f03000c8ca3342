/*
 * Sends the props' scrollEnabled flag to GarvoriaRecyclerView.setIsScrollEnabled, and reset
 * restores true, matching the props default. hasChanged compares the flag of its first two
 * arguments as 1 or 0.
 */
package app.assistant;

import android.content.Context;

public final class ScrollEnabledModifier implements RenderUnit {
    @Override
    public final String getName() {
        return Preconditions2.simpleNameOf(this);
    }

    @Override
    public final KeyedValue getHelper() {
        return ModifierHelpers.helperOf(this);
    }

    @Override
    public final Object apply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object identity) {
        ((GarvoriaRecyclerView) Preconditions2.getView(node, nodeInfo)).setIsScrollEnabled(((RecyclerViewProps) parentView).scrollEnabled);
        return null;
    }

    /**
     * reset ignores oldProps and always writes true.
     */
    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        ((GarvoriaRecyclerView) nodeInfo).setIsScrollEnabled(true);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return StringUtil.notEqual(((RecyclerViewProps) obj).scrollEnabled ? 1 : 0, ((RecyclerViewProps) obj2).scrollEnabled ? 1 : 0);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
