package app.assistant;

import android.view.View;

/** Finds the view that hosts a node (Compose's requireView). */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view hosting owner; an IllegalStateException when it is not attached. */
    public static View findView(ViewOwner owner) {
        View view = owner.getOwnerView();
        if (view == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return view;
    }
}
