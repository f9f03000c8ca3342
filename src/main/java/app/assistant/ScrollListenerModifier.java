/*
 * Registers each of the props' scroll listeners on a RecyclerView, and unregisters the old props'
 * listeners on reset. hasChanged returns early on identical lists and on null or size mismatches
 * before it falls back to list equality. reapply delegates to ModifierHelpers.
 */
package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ScrollListenerModifier implements RenderUnit {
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
        RecyclerView recyclerView = (RecyclerView) Preconditions2.getView(node, nodeInfo);
        List list = ((RecyclerViewProps) parentView).scrollListeners;
        if (list != null) {
            int size = list.size();
            // Listeners are added in list order, by index. Every element must be a
            // BaseObjectWrapper, or the cast throws.
            for (int i = 0; i < size; i++) {
                recyclerView.addOnScrollListener((BaseObjectWrapper) list.get(i));
            }
        }
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        RecyclerView recyclerView = (RecyclerView) nodeInfo;
        // Only the listeners found in oldProps are removed, so listeners added to the view in
        // other ways stay attached.
        List list = ((RecyclerViewProps) oldProps).scrollListeners;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                recyclerView.removeOnScrollListener((BaseObjectWrapper) list.get(i));
            }
        }
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        RecyclerViewProps lhs = (RecyclerViewProps) obj;
        RecyclerViewProps rhs = (RecyclerViewProps) obj2;
        List lhs2 = lhs.scrollListeners;
        List rhs2 = rhs.scrollListeners;
        // Worked cases: the same list object gives false, and null against an empty list gives
        // true. Distinct lists of sizes 2 and 3 give true without calling equals. Distinct lists
        // holding the same two listeners in the same order give false.
        if (lhs2 != rhs2) {
            if (lhs2 != null && rhs2 != null && lhs2.size() == rhs2.size()) {
                return !lhs2.equals(rhs2);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
