package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Nested scrolling follows scrollEnabled; reset turns it back on.
 */
public final class NestedScrollModifier implements RenderUnit {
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
        RecyclerViewProps props = (RecyclerViewProps) parentView;
        recyclerView.setNestedScrollingEnabled(props.scrollEnabled);
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        RecyclerView recyclerView = (RecyclerView) nodeInfo;
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return ((RecyclerViewProps) obj).scrollEnabled != ((RecyclerViewProps) obj2).scrollEnabled;
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
