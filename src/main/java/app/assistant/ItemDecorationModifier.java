/*
 * Adds the props' item decorations to a RecyclerView and removes them again on reset. reset
 * removes the decorations listed in the old props, so the instances added by apply must be the
 * ones those props still hold.
 */
package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemDecorationModifier implements RenderUnit {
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
        List<BaseLayoutHelper> list = ((RecyclerViewProps) parentView).itemDecorations;
        if (list != null) {
            for (BaseLayoutHelper decoration : list) {
                // An index of -1 appends each decoration after any already present, which keeps
                // the list's order on the view.
                recyclerView.addItemDecoration(decoration, -1);
            }
        }
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        RecyclerView recyclerView = (RecyclerView) nodeInfo;
        List<BaseLayoutHelper> list = ((RecyclerViewProps) oldProps).itemDecorations;
        // A null list in the old props means nothing was added, so nothing is removed.
        if (list != null) {
            for (BaseLayoutHelper decoration : list) {
                recyclerView.removeItemDecoration(decoration);
            }
        }
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any inequality under ObjectUtil.isEqual counts as a change, including null against a
        // list.
        return !ObjectUtil.isEqual(((RecyclerViewProps) obj).itemDecorations, ((RecyclerViewProps) obj2).itemDecorations);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
