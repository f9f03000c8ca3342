/*
 * Holds a fixed root view and a mutable current view, both starting as the given view.
 */
package app.assistant;

import android.view.View;

public final class ViewHandle extends ViewHandleBase {
    public final View rootView;
    public View currentView;

    public ViewHandle(View view) {
        this.rootView = view;
        this.currentView = view;
    }
}
