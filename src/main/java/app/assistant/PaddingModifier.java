/*
 * Copies the props' padding Rect onto the GarvoriaRecyclerView, one side per setPadding argument.
 * reset zeroes all four sides, and hasChanged compares the two Rects through ObjectUtil.isEqual.
 */
package app.assistant;

import android.content.Context;
import android.graphics.Rect;

public final class PaddingModifier implements RenderUnit {
    @Override
    public final String getName() {
        return Preconditions2.simpleNameOf(this);
    }

    @Override
    public final KeyedValue getHelper() {
        return ModifierHelpers.helperOf(this);
    }

    @Override
    public final Object apply(Context node, UpdateContext renderContext, Object nodeInfo, Object localState, Object identity) {
        GarvoriaRecyclerView recyclerView = (GarvoriaRecyclerView) Preconditions2.getView(node, nodeInfo);
        Rect padding = ((RecyclerViewProps) localState).padding;
        // A null Rect leaves the current padding as it is. For example, a Rect of (8, 4, 8, 4)
        // sets left 8, top 4, right 8 and bottom 4.
        if (padding != null) {
            recyclerView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        return null;
    }

    /**
     * reset always restores zero padding on every side, whatever the old props held.
     */
    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        ((GarvoriaRecyclerView) nodeInfo).setPadding(0, 0, 0, 0);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return !ObjectUtil.isEqual(((RecyclerViewProps) obj).padding, ((RecyclerViewProps) obj2).padding);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
