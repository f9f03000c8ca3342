/*
 * Shows or hides both scroll bars of a GarvoriaRecyclerView from the single scrollBarsEnabled
 * flag. reset turns both bars back on, the same value the props constructor defaults to.
 * hasChanged compares the flag of its first two arguments.
 */
package app.assistant;

import android.content.Context;

public final class ScrollBarVisibilityModifier implements RenderUnit {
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
        GarvoriaRecyclerView recyclerView = (GarvoriaRecyclerView) Preconditions2.getView(node, nodeInfo);
        boolean scrollBarsEnabled = ((RecyclerViewProps) parentView).scrollBarsEnabled;
        // Both axes always receive the same value.
        recyclerView.setVerticalScrollBarEnabled(scrollBarsEnabled);
        recyclerView.setHorizontalScrollBarEnabled(scrollBarsEnabled);
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        GarvoriaRecyclerView recyclerView = (GarvoriaRecyclerView) nodeInfo;
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHorizontalScrollBarEnabled(true);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        // The booleans are mapped to 1 and 0 before comparing. For example, true against false
        // compares 1 with 0 and reports a change.
        return StringUtil.notEqual(((RecyclerViewProps) obj).scrollBarsEnabled ? 1 : 0, ((RecyclerViewProps) obj2).scrollBarsEnabled ? 1 : 0);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
