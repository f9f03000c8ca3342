package app.assistant;

import android.view.View;

/** The old way to make an OCDialog anchored to a view (OCDialog.builder); callers now use OCDialog's constructor. */
public final class OCDialogBuilder {
    public final View anchorView;

    public OCDialogBuilder(View anchorView) {
        this.anchorView = anchorView;
    }
}
