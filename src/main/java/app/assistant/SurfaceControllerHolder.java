package app.assistant;

import android.view.View;

/**
 * Remembered by GarvoriaContent: the view its payload is shown in, once made, and how many times
 * the content reported being shown (starting at the given count).
 */
public final class SurfaceControllerHolder {
    public volatile View view;
    public volatile int shownCount;

    public SurfaceControllerHolder(int shownCount) {
        this.shownCount = shownCount;
    }
}
