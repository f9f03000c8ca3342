package app.assistant;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a Garvoria tree is shown in: walks up the view tree (touch expansions) stop here. */
public class GarvoriaRootView extends FrameLayout {
    public GarvoriaRootView(Context context) {
        super(context);
    }
}
