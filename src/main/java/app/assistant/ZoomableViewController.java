package app.assistant;

import android.view.View;
import android.widget.OverScroller;

/**
 * Pans a zoomed content view: a fling runs on the scroller (FlingRunnable moves the view each
 * frame) and the content's offset follows it.
 */
public final class ZoomableViewController {
    public final View contentView;
    public final OverScroller overScroller;
    public float offsetX;
    public float offsetY;
    public boolean flinging;

    public ZoomableViewController(View contentView) {
        this.contentView = contentView;
        this.overScroller = new OverScroller(contentView.getContext());
    }

    public static void onFlingFinished(ZoomableViewController controller) {
        controller.flinging = false;
    }
}
