package app.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view group whose children are measured and placed by the renderer that mounts them: it takes
 * the size its parent gives and leaves its children where the renderer put them.
 */
public abstract class ManagedViewGroup extends ViewGroup {
    public final ViewGroupConfig config;

    public ManagedViewGroup(Context context, ViewGroupConfig config) {
        super(context);
        this.config = config;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
