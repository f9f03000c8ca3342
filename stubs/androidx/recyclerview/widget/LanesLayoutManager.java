/* Stand-in helper for outside code (the lane layout shared by this folder's GridLayoutManager and StaggeredGridLayoutManager, from the recyclerview AAR): not available from a served package. */
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out in spanCount equal lanes across the scroll direction. Each layout pass measures
 * every item in a lane's width (or height) to know where each starts along the scroll direction,
 * then shows those that fall in the viewport, scrolled by the content offset. The subclass picks
 * each item's lane.
 */
abstract class LanesLayoutManager extends RecyclerView.LayoutManager {
    final int mSpanCount;
    final int mOrientation;
    int mScrollOffset;
    int[] mLanes = new int[0];
    int[] mStarts = new int[0];
    int[] mEnds = new int[0];
    int mContentLength;

    LanesLayoutManager(int spanCount, int orientation) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** Picks the lane of the item at position; laneEnds holds where each lane ends so far. */
    abstract int pickLane(int position, int[] laneEnds);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == RecyclerView.VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        removeAndRecycleAllViews(recycler);
        int count = state.getItemCount();
        mLanes = new int[count];
        mStarts = new int[count];
        mEnds = new int[count];
        int[] laneEnds = new int[mSpanCount];
        for (int position = 0; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureInLane(view);
            int lane = pickLane(position, laneEnds);
            mLanes[position] = lane;
            mStarts[position] = laneEnds[lane];
            mEnds[position] = laneEnds[lane] + lengthOf(view);
            laneEnds[lane] = mEnds[position];
            removeView(view);
            recycler.recycleView(view);
        }
        mContentLength = 0;
        for (int end : laneEnds) {
            mContentLength = Math.max(mContentLength, end);
        }
        mScrollOffset = clampOffset(mScrollOffset);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == RecyclerView.HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == RecyclerView.VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    private int laneSize() {
        int across = mOrientation == RecyclerView.VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, across / mSpanCount);
    }

    private int space() {
        return mOrientation == RecyclerView.VERTICAL ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Measures the view with the cross size of one lane. */
    private void measureInLane(View view) {
        int across = mOrientation == RecyclerView.VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int used = Math.max(0, across - laneSize());
        if (mOrientation == RecyclerView.VERTICAL) {
            measureChildWithMargins(view, used, 0);
        } else {
            measureChildWithMargins(view, 0, used);
        }
    }

    private int lengthOf(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return mOrientation == RecyclerView.VERTICAL ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(offset, Math.max(0, mContentLength - space())));
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (mStarts.length == 0 || delta == 0) {
            return 0;
        }
        int offset = clampOffset(mScrollOffset + delta);
        int consumed = offset - mScrollOffset;
        mScrollOffset = offset;
        fill(recycler);
        return consumed;
    }

    /** Shows the items that fall in the viewport at the current scroll offset. */
    private void fill(RecyclerView.Recycler recycler) {
        removeAndRecycleAllViews(recycler);
        int space = space();
        int laneSize = laneSize();
        for (int position = 0; position < mStarts.length; position++) {
            int start = mStarts[position] - mScrollOffset;
            int end = mEnds[position] - mScrollOffset;
            if (end <= 0 || start >= space) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureInLane(view);
            int across = mLanes[position] * laneSize;
            if (mOrientation == RecyclerView.VERTICAL) {
                int left = getPaddingLeft() + across;
                layoutDecoratedWithMargins(view, left, getPaddingTop() + start, left + laneSize, getPaddingTop() + end);
            } else {
                int top = getPaddingTop() + across;
                layoutDecoratedWithMargins(view, getPaddingLeft() + start, top, getPaddingLeft() + end, top + laneSize);
            }
        }
    }
}
