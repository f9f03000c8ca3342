/* Stand-in for outside code (androidx.recyclerview.widget.LinearLayoutManager, from the recyclerview AAR): not available from a served package. It lays the items out in one row or column and scrolls them. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays every item out one after the other along its orientation. Each layout pass measures all
 * items to know where each starts in the content, then shows those that fall in the viewport,
 * scrolled by the content offset. reverseLayout (and a right-to-left horizontal list) lays the
 * items out from the far edge.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation;
    boolean mReverseLayout;
    /** How far the content is scrolled past the leading edge, in pixels. */
    int mScrollOffset;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollPositionOffset = INVALID_OFFSET;
    /** Where each item starts in the content; the last entry is the content's length. */
    int[] mItemStarts = new int[] {0};

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
        mReverseLayout = reverseLayout;
    }

    public LinearLayoutManager(int orientation) {
        setOrientation(orientation);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != mReverseLayout) {
            mReverseLayout = reverseLayout;
            requestLayout();
        }
    }

    protected boolean isLayoutRTL() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        removeAndRecycleAllViews(recycler);
        int count = state.getItemCount();
        mItemStarts = new int[count + 1];
        for (int position = 0; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            mItemStarts[position + 1] = mItemStarts[position] + decoratedSize(view);
            removeView(view);
            recycler.recycleView(view);
        }
        if (mPendingScrollPosition != RecyclerView.NO_POSITION && count > 0) {
            int position = Math.min(Math.max(mPendingScrollPosition, 0), count - 1);
            int offset = mPendingScrollPositionOffset == INVALID_OFFSET ? 0 : mPendingScrollPositionOffset;
            mScrollOffset = mItemStarts[position] - offset;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollPositionOffset = INVALID_OFFSET;
        }
        mScrollOffset = clampOffset(mScrollOffset);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, INVALID_OFFSET);
    }

    /** Lays the item at position out offset pixels from the leading edge on the next layout. */
    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = offset;
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        int firstPosition = getPosition(getChildAt(0));
        int direction = (targetPosition < firstPosition) != mReverseLayout ? -1 : 1;
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            state.mAnchorPosition = mPendingScrollPosition;
            state.mAnchorOffset = mPendingScrollPositionOffset;
            return state;
        }
        int count = mItemStarts.length - 1;
        state.mAnchorPosition = RecyclerView.NO_POSITION;
        for (int position = 0; position < count; position++) {
            if (mItemStarts[position + 1] > mScrollOffset) {
                state.mAnchorPosition = position;
                state.mAnchorOffset = mItemStarts[position] - mScrollOffset;
                break;
            }
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState saved = (SavedState) state;
            mPendingScrollPosition = saved.mAnchorPosition;
            mPendingScrollPositionOffset = saved.mAnchorOffset;
            requestLayout();
        }
    }

    private int space() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private boolean fromFarEdge() {
        return mReverseLayout || (mOrientation == HORIZONTAL && isLayoutRTL());
    }

    private int decoratedSize(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int clampOffset(int offset) {
        int max = Math.max(0, mItemStarts[mItemStarts.length - 1] - space());
        return Math.max(0, Math.min(offset, max));
    }

    /** Moves the content by delta in the scroll direction and returns how far it moved. */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (mItemStarts.length <= 1 || delta == 0) {
            return 0;
        }
        int layoutDelta = fromFarEdge() ? -delta : delta;
        int offset = clampOffset(mScrollOffset + layoutDelta);
        int consumed = offset - mScrollOffset;
        mScrollOffset = offset;
        fill(recycler);
        return fromFarEdge() ? -consumed : consumed;
    }

    /** Shows the items that fall in the viewport at the current scroll offset. */
    private void fill(RecyclerView.Recycler recycler) {
        removeAndRecycleAllViews(recycler);
        int count = mItemStarts.length - 1;
        int space = space();
        for (int position = 0; position < count; position++) {
            int start = mItemStarts[position] - mScrollOffset;
            int end = mItemStarts[position + 1] - mScrollOffset;
            if (end <= 0 || start >= space) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (fromFarEdge()) {
                int flipped = space - end;
                end = space - start;
                start = flipped;
            }
            if (mOrientation == VERTICAL) {
                int left = getPaddingLeft();
                int top = getPaddingTop() + start;
                layoutDecoratedWithMargins(view, left, top,
                        left + getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin, getPaddingTop() + end);
            } else {
                int left = getPaddingLeft() + start;
                int top = getPaddingTop();
                layoutDecoratedWithMargins(view, left, top, getPaddingLeft() + end,
                        top + getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin);
            }
        }
    }

    /** The saved scroll position: the first shown item and its distance from the leading edge. */
    public static class SavedState implements Parcelable {
        int mAnchorPosition = RecyclerView.NO_POSITION;
        int mAnchorOffset;

        public SavedState() {
        }

        SavedState(Parcel in) {
            mAnchorPosition = in.readInt();
            mAnchorOffset = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mAnchorPosition);
            dest.writeInt(mAnchorOffset);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
