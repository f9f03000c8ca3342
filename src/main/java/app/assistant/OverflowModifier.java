package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets children draw outside their bounds (into the padding) exactly when the padding does not clip; reset clips again.
 */
public final class OverflowModifier implements RenderUnit {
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
        recyclerView.setClipChildren(props.clipToPadding);
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        RecyclerView recyclerView = (RecyclerView) nodeInfo;
        recyclerView.setClipChildren(true);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return ((RecyclerViewProps) obj).clipToPadding != ((RecyclerViewProps) obj2).clipToPadding;
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
