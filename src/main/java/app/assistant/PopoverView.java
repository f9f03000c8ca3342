package app.assistant;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A popover's view: placed above or below its anchor, it comes in once laid out (see
 * PopupLayoutListener), either scaling down from 1.5x while fading in, or sliding in from the side
 * it is placed on.
 */
public class PopoverView extends FrameLayout {
    public boolean animateScale;
    public int animationDuration = 200;
    public Animator.AnimatorListener animatorListener;
    public TimeInterpolator interpolator = new DecelerateInterpolator();
    public PopoverPlacement placement = PopoverPlacement.BOTTOM;
    /** Set once the popover has been laid out and its entry animation started. */
    public boolean laidOut;

    public PopoverView(Context context) {
        super(context);
    }

    /** Slides the popover from its current offset to its place, fading it in. */
    public void slideIn(Animator.AnimatorListener listener, int duration) {
        animate().setDuration(duration).setInterpolator(interpolator).alpha(1.0F).translationY(0.0F).setListener(listener);
    }

    public static void onLaidOut(PopoverView view) {
        view.laidOut = true;
    }
}
