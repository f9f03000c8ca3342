package app.assistant;

import android.view.View;

/** Helpers for the views behind rendered nodes. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Asks for a new layout and drawing of the view; nothing when there is none. */
    public static void markDirty(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
