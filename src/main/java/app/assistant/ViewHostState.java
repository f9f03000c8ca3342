package app.assistant;

import android.view.View;

/** The view a view-host element shows, null until one is mounted. */
public final class ViewHostState {
    public View view;
}
