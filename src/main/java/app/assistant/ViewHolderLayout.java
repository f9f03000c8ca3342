package app.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/**
 * The view group that holds an Android view embedded in a composition (Compose's view holder): it
 * lays its children out over its whole area, and carries the callback its layout node sets.
 */
public class ViewHolderLayout extends ViewGroup {
    /** Set by the layout node; null until then. */
    public Function1 callback;

    public ViewHolderLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
