package app.assistant;

import android.view.View;

/**
 * A control that shows or hides another view: the accessibility hint of the host tells whether
 * {@link #toggledView} is visible or hidden.
 */
public class VisibilityHintSource {
    public final View host;
    public final View toggledView;

    public VisibilityHintSource(View host, View toggledView) {
        this.host = host;
        this.toggledView = toggledView;
    }

    /** The view that carries the hint (its resources give the hint text). */
    public View getHost() {
        return this.host;
    }
}
