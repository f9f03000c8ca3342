package app.assistant;

import android.view.View;

/** Takes the focus requests of the nodes shown in view (Compose's FocusOwner). */
public final class FocusOwner {
    public final View view;

    public FocusOwner(View view) {
        this.view = view;
    }

    /** Moves focus into the view; true when it has focus. flags say how the request was made. */
    public boolean requestFocusWithFlags(int flags) {
        return view.requestFocus();
    }
}
