/*
 * Hands the RecyclerView to the props' AttachHelper on apply, and hands null to the old props'
 * helper on reset. hasChanged reports a change whenever the two props' helpers differ under
 * ObjectUtil.isEqual.
 */
package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAttachModifier implements RenderUnit {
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
        AttachHelper attachHelper = ((RecyclerViewProps) parentView).attachHelper;
        // With no helper set, apply does nothing and returns null like the other units.
        if (attachHelper != null) {
            attachHelper.attach(recyclerView);
        }
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        // The helper comes from oldProps rather than the view, so the helper that received the
        // view is the one that is given null.
        AttachHelper attachHelper = ((RecyclerViewProps) oldProps).attachHelper;
        if (attachHelper != null) {
            attachHelper.attach((RecyclerView) null);
        }
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return !ObjectUtil.isEqual(((RecyclerViewProps) obj).attachHelper, ((RecyclerViewProps) obj2).attachHelper);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
