/*
 * Animation that drives a refresh layout according to its kind. Kinds 0 and 1 run the progress
 * value forward and backward. Kind 2 moves the target from startOffset toward maxOffset minus
 * |currentOffset| while shrinking the progress ring. The default case moves it from startOffset
 * toward currentOffset. Each offset is a linear interpolation, turned into a relative move by
 * subtracting the target's current top.
 */
package app.assistant;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RefreshAnimation extends Animation {
    public final int kind;
    public final Object target;

    public RefreshAnimation(RefreshLayout refreshLayout, int kind) {
        super();
        this.kind = kind;
        this.target = refreshLayout;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        int i = this.kind;
        RefreshLayout refreshLayout = (RefreshLayout) this.target;
        switch (i) {
            case 0:
                refreshLayout.setAnimationProgress(interpolatedTime);
                return;
            case 1:
                // Runs the same progress in reverse, from 1 down to 0.
                refreshLayout.setAnimationProgress(1.0f - interpolatedTime);
                return;
            case 2: {
                int endOffset = refreshLayout.maxOffset - Math.abs(refreshLayout.currentOffset);
                int startOffset = refreshLayout.startOffset;
                // Example: start 0, end 100 and time 0.25 give a wanted position of 25; with the
                // current top at 10, the move is 15.
                refreshLayout.setTargetOffsetTopAndBottom(startOffset + ((int) ((endOffset - startOffset) * interpolatedTime)) - refreshLayout.targetView.getTop());
                ProgressDrawable progressDrawable = refreshLayout.progressBar;
                float scale = 1.0f - interpolatedTime;
                ProgressRing ring = progressDrawable.ring;
                // The ring's scale is written only when it changes, but the drawable is
                // invalidated on every frame.
                if (scale != ring.scale) {
                    ring.scale = scale;
                }
                progressDrawable.invalidateSelf();
                return;
            }
            default:
                // Interpolates from startOffset to currentOffset in the same way, minus the
                // current top.
                refreshLayout.setTargetOffsetTopAndBottom((refreshLayout.startOffset + ((int) ((refreshLayout.currentOffset - refreshLayout.startOffset) * interpolatedTime))) - refreshLayout.targetView.getTop());
                return;
        }
    }
}
