package app.assistant;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that hosts zoomable content; its controller posts fling frames on it. */
public class ZoomHostView extends FrameLayout {
    public ZoomHostView(Context context) {
        super(context);
    }
}
