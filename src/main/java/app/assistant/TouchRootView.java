package app.assistant;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A view group of a rendered tree whose children may have their touch areas expanded; touch
 * delegate layout walks down through nested ones.
 */
public abstract class TouchRootView extends ViewGroup {
    public TouchRootView(Context context) {
        super(context);
    }
}
