/*
 * Wraps a new ViewHandle for the given view, exposed only as ViewHandleBase.
 */
package app.assistant;

import android.view.View;

public final class ViewHandleHolder {
    public final ViewHandleBase handle;

    public ViewHandleHolder(View view) {
        this.handle = new ViewHandle(view);
    }
}
