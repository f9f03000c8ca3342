/*
 * One frame of a fling animation. Each run advances the controller's OverScroller, copies the
 * current position into the controller's offsets and the content view's translation, and then
 * either reposts itself for the next animation frame or, once the scroller is finished, calls the
 * controller's onFlingFinished. The controller, its scroller and its content view are shared state
 * owned by the controller.
 */
package app.assistant;

import android.view.View;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {

    public static final String __redex_internal_original_name = "ZoomableViewController$gestureListener$2$1$onFling$runnable$1";
    public final ZoomableViewController controller;
    public final ZoomHostView view;

    public FlingRunnable(ZoomHostView zoomHostView, ZoomableViewController zoomableViewController) {
        this.controller = zoomableViewController;
        this.view = zoomHostView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ZoomableViewController zoomableViewController = this.controller;
        OverScroller overScroller = zoomableViewController.overScroller;
        // computeScrollOffset must run before getCurrX and getCurrY are read, or they would report
        // the previous frame's position.
        overScroller.computeScrollOffset();
        zoomableViewController.offsetX = overScroller.getCurrX();
        zoomableViewController.offsetY = overScroller.getCurrY();
        float f = overScroller.getCurrX();
        float f2 = overScroller.getCurrY();
        View view = zoomableViewController.contentView;
        view.setTranslationX(f);
        view.setTranslationY(f2);
        // The finish check comes after the position update, so the final position is applied
        // before onFlingFinished runs.
        if (overScroller.isFinished()) {
            ZoomableViewController.onFlingFinished(zoomableViewController);
        } else {
            // The same runnable is reposted on the host view, which ties each step to the next
            // display frame.
            this.view.postOnAnimation(this);
        }
    }
}
