/* Stand-in for outside code (androidx.recyclerview.widget.RecyclerView, from the recyclerview AAR): not available from a served package. A small working list: the layout manager lays the adapter's items out as child views, the recycler makes and binds them. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    public Adapter mAdapter;
    public LayoutManager mLayout;
    public final Recycler mRecycler = new Recycler();
    public final State mState = new State();
    final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private Parcelable mPendingLayoutState;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            requestLayout();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        removeAllViews();
        mRecycler.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (mLayout != null) {
            removeAllViews();
            mRecycler.clear();
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView:" + layout.mRecyclerView.exceptionLabel());
            }
            layout.mRecyclerView = this;
            if (mPendingLayoutState != null) {
                layout.onRestoreInstanceState(mPendingLayoutState);
                mPendingLayoutState = null;
            }
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Adds the decoration at index, or last when index is negative. */
    public void addItemDecoration(ItemDecoration decor, int index) {
        setWillNotDraw(false);
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    /** Names this view, its adapter, layout manager and context, for exception messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + mAdapter + ", layout:" + mLayout + ", context:" + getContext();
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getBindingAdapterPosition();
    }

    /** Scrolls the content by the given pixels, as far as the layout manager allows. */
    public void scrollBy(int x, int y) {
        if (mLayout == null || mAdapter == null) {
            return;
        }
        mState.mItemCount = mAdapter.getItemCount();
        int dx = x != 0 && mLayout.canScrollHorizontally() ? mLayout.scrollHorizontallyBy(x, mRecycler, mState) : 0;
        int dy = y != 0 && mLayout.canScrollVertically() ? mLayout.scrollVerticallyBy(y, mRecycler, mState) : 0;
        if (dx != 0 || dy != 0) {
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, dx, dy);
            }
        }
    }

    public void scrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(
                LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                LayoutManager.chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        mState.mItemCount = mAdapter.getItemCount();
        mState.mInPreLayout = false;
        mLayout.onLayoutChildren(mRecycler, mState);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(canvas, this, mState);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(canvas, this, mState);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.mLayoutState = mPendingLayoutState != null ? mPendingLayoutState
                : mLayout != null ? mLayout.onSaveInstanceState() : null;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        if (mLayout != null && saved.mLayoutState != null) {
            mLayout.onRestoreInstanceState(saved.mLayoutState);
        } else {
            mPendingLayoutState = saved.mLayoutState;
        }
        requestLayout();
    }

    /** The insets all decorations ask for around the child, kept on its layout params. */
    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        Rect insets = params.mDecorInsets;
        insets.set(0, 0, 0, 0);
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.set(0, 0, 0, 0);
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    /** The list's saved state: the view's own and the layout manager's. */
    public static class SavedState extends AbsSavedState {
        public Parcelable mLayoutState;

        /** Reads the view's own state only; the creator reads mLayoutState after it. */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(mLayoutState, 0);
        }

        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                SavedState state = new SavedState(in, loader);
                state.mLayoutState = in.readParcelable(loader != null ? loader : LayoutManager.class.getClassLoader());
                return state;
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return createFromParcel(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /** Makes and binds the item views; observers hear of every change of the data. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (!mObservers.isEmpty()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            holder.mBindingAdapter = this;
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            if (!mObservers.remove(observer)) {
                throw new IllegalStateException("Observer " + observer + " was not registered.");
            }
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        // Observers are told from the last registered to the first, as the library does.
        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }

        /** As notifyItemRangeChanged(int, int), with a payload for a partial rebind (null: full). */
        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }
    }

    /** Hears of changes of an adapter's data. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }
    }

    /** One item view and the position it was bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = 0;
        long mItemId = NO_ID;
        boolean mRemoved;
        boolean mInvalid;
        Adapter mBindingAdapter;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return mBindingAdapter == null ? NO_POSITION : mPosition;
        }

        public final int getAbsoluteAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }
    }

    /** The layout params of item views: margins plus the holder and the decorations' insets. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getBindingAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getBindingAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }

        public boolean isItemRemoved() {
            return mViewHolder != null && mViewHolder.mRemoved;
        }

        public boolean isViewInvalid() {
            return mViewHolder != null && mViewHolder.mInvalid;
        }
    }

    /** Gives item views for adapter positions, reusing recycled ones of the same view type. */
    public final class Recycler {
        private final SparseArray<List<ViewHolder>> mPool = new SparseArray<>();

        public View getViewForPosition(int position) {
            if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + "(" + position
                        + "). Item count:" + (mAdapter == null ? 0 : mAdapter.getItemCount()) + exceptionLabel());
            }
            int type = mAdapter.getItemViewType(position);
            List<ViewHolder> scrap = mPool.get(type);
            ViewHolder holder = scrap != null && !scrap.isEmpty() ? scrap.remove(scrap.size() - 1)
                    : mAdapter.createViewHolder(RecyclerView.this, type);
            bind(holder, position);
            return holder.itemView;
        }

        public void bindViewToPosition(View view, int position) {
            ViewHolder holder = getChildViewHolder(view);
            if (holder == null) {
                throw new IllegalArgumentException("The view does not have a ViewHolder. You cannot pass arbitrary views to this method, they should be created by the Adapter" + exceptionLabel());
            }
            bind(holder, position);
        }

        /** Keeps the view's holder for reuse; the view must not have a parent any more. */
        public void recycleView(View view) {
            ViewHolder holder = getChildViewHolder(view);
            if (holder == null) {
                return;
            }
            if (view.getParent() != null) {
                throw new IllegalArgumentException("Scrapped or attached views may not be recycled." + exceptionLabel());
            }
            holder.mPosition = NO_POSITION;
            holder.mBindingAdapter = null;
            List<ViewHolder> scrap = mPool.get(holder.mItemViewType);
            if (scrap == null) {
                scrap = new ArrayList<>();
                mPool.put(holder.mItemViewType, scrap);
            }
            if (!scrap.contains(holder)) {
                scrap.add(holder);
            }
        }

        public void clear() {
            mPool.clear();
        }

        private void bind(ViewHolder holder, int position) {
            holder.mRemoved = false;
            holder.mInvalid = false;
            mAdapter.bindViewHolder(holder, position);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LayoutParams lp;
            if (params == null) {
                lp = (LayoutParams) generateDefaultLayoutParams();
            } else if (!(params instanceof LayoutParams)) {
                lp = (LayoutParams) generateLayoutParams(params);
            } else {
                lp = (LayoutParams) params;
            }
            lp.mViewHolder = holder;
            holder.itemView.setLayoutParams(lp);
        }
    }

    /** What a layout pass knows: the item count and whether this is the pre-layout pass. */
    public static class State {
        int mItemCount;
        boolean mInPreLayout;

        public boolean isPreLayout() {
            return mInPreLayout;
        }

        public int getItemCount() {
            return mItemCount;
        }
    }

    /** Adds insets around items and draws under or over them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Hears of scrolls. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Places the item views. Views it ignores stay where they are through layouts and scrolls. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        private final Set<View> mIgnored = new HashSet<>();

        public abstract LayoutParams generateDefaultLayoutParams();

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public Parcelable onSaveInstanceState() {
            return null;
        }

        public void onRestoreInstanceState(Parcelable state) {
        }

        public View onFocusSearchFailed(View focused, int direction, Recycler recycler, State state) {
            return null;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public void addView(View child) {
            addView(child, -1);
        }

        public void addView(View child, int index) {
            if (child.getParent() == mRecyclerView) {
                int current = mRecyclerView.indexOfChild(child);
                if (index == -1) {
                    index = mRecyclerView.getChildCount();
                }
                if (current != index) {
                    mRecyclerView.removeViewInLayout(child);
                    mRecyclerView.addViewInLayout(child, Math.min(index, mRecyclerView.getChildCount()), child.getLayoutParams(), true);
                }
                return;
            }
            mRecyclerView.addViewInLayout(child, index, child.getLayoutParams(), true);
        }

        public void removeView(View child) {
            mRecyclerView.removeViewInLayout(child);
        }

        /** Takes the view out of the children for a while; attachView puts it back. */
        public void detachView(View child) {
            mRecyclerView.removeViewInLayout(child);
        }

        public void attachView(View child, int index) {
            if (child.getParent() == null) {
                mRecyclerView.addViewInLayout(child, index, child.getLayoutParams(), true);
            }
        }

        public void ignoreView(View view) {
            mIgnored.add(view);
        }

        public void stopIgnoringView(View view) {
            mIgnored.remove(view);
        }

        public boolean isIgnored(View view) {
            return mIgnored.contains(view);
        }

        /** Removes every child it does not ignore and keeps its holder for reuse. */
        public void removeAndRecycleAllViews(Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (!mIgnored.contains(child)) {
                    removeView(child);
                    recycler.recycleView(child);
                }
            }
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public int getItemViewType(View view) {
            ViewHolder holder = mRecyclerView.getChildViewHolder(view);
            return holder == null ? 0 : holder.getItemViewType();
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public void calculateItemDecorationsForChild(View child, Rect outRect) {
            if (mRecyclerView == null) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            outRect.set(mRecyclerView.getItemDecorInsetsForChild(child));
        }

        /** Measures the child within the list's padding, the decorations' insets and its margins. */
        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            widthUsed += insets.left + insets.right;
            heightUsed += insets.top + insets.bottom;
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width,
                    canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height,
                    canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        /** Lays the child out in the rectangle given, less its decoration insets and margins. */
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            return child.getMeasuredWidth() + insets.left + insets.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            return child.getMeasuredHeight() + insets.top + insets.bottom;
        }

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
        }

        public int getHeight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getHeight();
        }

        public int getWidthMode() {
            return View.MeasureSpec.EXACTLY;
        }

        public int getHeightMode() {
            return View.MeasureSpec.EXACTLY;
        }

        public int getPaddingLeft() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        public int getLayoutDirection() {
            return mRecyclerView == null ? View.LAYOUT_DIRECTION_LTR : mRecyclerView.getLayoutDirection();
        }

        /** The measure spec of a child: a scrolling axis gives a wrapping child all the room it wants. */
        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension, boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
            }
            if (canScroll) {
                return View.MeasureSpec.makeMeasureSpec(childDimension == ViewGroup.LayoutParams.MATCH_PARENT ? size : 0,
                        childDimension == ViewGroup.LayoutParams.MATCH_PARENT ? parentMode : View.MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return View.MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            return View.MeasureSpec.makeMeasureSpec(size, parentMode == View.MeasureSpec.UNSPECIFIED
                    ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST);
        }

        /** The size for a measure spec: the spec's size when fixed, else the larger of the two. */
        public static int chooseSize(int spec, int desired, int min) {
            int mode = View.MeasureSpec.getMode(spec);
            int size = View.MeasureSpec.getSize(spec);
            if (mode == View.MeasureSpec.EXACTLY) {
                return size;
            }
            if (mode == View.MeasureSpec.AT_MOST) {
                return Math.min(size, Math.max(desired, min));
            }
            return Math.max(desired, min);
        }

        /** Scrolling towards a position: which way the list must move, or null when unknown. */
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return null;
        }
    }
}
