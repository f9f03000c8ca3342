package app.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pull-to-refresh container (the app's copy of SwipeRefreshLayout): targetView is the progress
 * spinner's view, which moves between startOffset and the current offset, and progressBar is the
 * ring it draws.
 */
public class RefreshLayout extends ViewGroup {
    public View targetView;
    public final ProgressDrawable progressBar = new ProgressDrawable();
    public int maxOffset;
    public int currentOffset;
    public int startOffset;

    public RefreshLayout(Context context) {
        super(context);
        targetView = new View(context);
        targetView.setBackground(progressBar);
        addView(targetView);
    }

    /** Scales the spinner to progress (0 hidden, 1 full size). */
    public void setAnimationProgress(float progress) {
        targetView.setScaleX(progress);
        targetView.setScaleY(progress);
    }

    /** Moves the spinner down by offset pixels (up when negative) and records its new top. */
    public void setTargetOffsetTopAndBottom(int offset) {
        targetView.bringToFront();
        targetView.offsetTopAndBottom(offset);
        currentOffset = targetView.getTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childTop = child == targetView ? currentOffset : getPaddingTop();
            int childLeft = child == targetView ? (width - childWidth) / 2 : getPaddingLeft();
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + child.getMeasuredHeight());
        }
    }
}
