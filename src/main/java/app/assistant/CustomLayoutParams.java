package app.assistant;

import android.view.ViewGroup;

/** Layout params of a view laid out by the app's own containers: margins plus a gravity. */
public class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    /** android.view.Gravity bits; -1 when unset. */
    public int gravity = -1;

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
