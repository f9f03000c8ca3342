package app;

import android.view.Gravity;

/** Where a dialog activity places its dialog in the window. */
public enum ContentGravity {
    CENTER(Gravity.CENTER);

    /** The android.view.Gravity value. */
    public final int gravity;

    ContentGravity(int gravity) {
        this.gravity = gravity;
    }
}
