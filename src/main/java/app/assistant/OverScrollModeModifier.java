/*
 * Passes the props' overScrollMode int straight to the GarvoriaRecyclerView's setOverScrollMode.
 * hasChanged compares only that field of its first two arguments, and reapply delegates to
 * ModifierHelpers.
 */
package app.assistant;

import android.content.Context;

public final class OverScrollModeModifier implements RenderUnit {
    @Override
    public final String getName() {
        return Preconditions2.simpleNameOf(this);
    }

    @Override
    public final KeyedValue getHelper() {
        return ModifierHelpers.helperOf(this);
    }

    /**
     * The props object is the fourth argument. The props constructor defaults overScrollMode to 0,
     * so props that never set it still send 0 here.
     */
    @Override
    public final Object apply(Context node, UpdateContext renderContext, Object nodeInfo, Object nodeParent, Object identity) {
        ((GarvoriaRecyclerView) Preconditions2.getView(node, nodeInfo)).setOverScrollMode(((RecyclerViewProps) nodeParent).overScrollMode);
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return StringUtil.notEqual(((RecyclerViewProps) obj).overScrollMode, ((RecyclerViewProps) obj2).overScrollMode);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
