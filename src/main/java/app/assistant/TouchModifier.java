package app.assistant;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands the view's touches to the props' TouchHelper first; reset removes the touch listener.
 */
public final class TouchModifier implements RenderUnit {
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
        final RecyclerView recyclerView = (RecyclerView) Preconditions2.getView(node, nodeInfo);
        final TouchHelper touchHelper = ((RecyclerViewProps) parentView).touchHelper;
        // No helper leaves the view's own touch handling alone.
        if (touchHelper != null) {
            recyclerView.setOnTouchListener((View view, android.view.MotionEvent event) -> touchHelper.onTouch(recyclerView, event));
        }
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        ((RecyclerView) nodeInfo).setOnTouchListener(null);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return !ObjectUtil.isEqual(((RecyclerViewProps) obj).touchHelper, ((RecyclerViewProps) obj2).touchHelper);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
