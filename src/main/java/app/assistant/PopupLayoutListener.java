/*
 * Global-layout callback whose integer type selects the behaviour. For types other than 0 and 1,
 * it treats the target as a PopoverView and starts that view's entry animation once the view has a
 * measured size. It then calls PopoverView.onLaidOut and unregisters itself, so the entry runs
 * only on the first layout pass.
 */
package app.assistant;

import android.animation.Animator;
import android.view.ViewTreeObserver;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public PopupLayoutListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                throw new NullPointerException("isShowing");
            case 1:
                throw new NullPointerException("isShowing");
            default:
                // Layout has already happened at this point, so getHeight gives the real slide
                // distance used below.
                PopoverView popoverView = (PopoverView) this.target;
                if (popoverView.animateScale) {
                    long duration = popoverView.animationDuration;
                    Animator.AnimatorListener listener = popoverView.animatorListener;
                    popoverView.clearAnimation();
                    // The popover starts at 1.5 times its size and animates down to 1.0 while
                    // fading alpha to 1 over animationDuration.
                    popoverView.setScaleX(1.5F);
                    popoverView.setScaleY(1.5F);
                    popoverView.animate().setDuration(duration).setInterpolator(popoverView.interpolator).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setListener(listener);
                } else {
                    // Start off-screen on the side the popover is placed on, then slide in.
                    popoverView.setTranslationY(popoverView.placement.equals(PopoverPlacement.TOP) ? (float) (-popoverView.getHeight()) : (float) popoverView.getHeight());
                    Animator.AnimatorListener listener = popoverView.animatorListener;
                    int i = popoverView.animationDuration;
                    popoverView.slideIn(listener, i);
                }
                PopoverView.onLaidOut(popoverView);
                // Removing the listener keeps later layout passes from restarting the entry
                // animation.
                popoverView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
