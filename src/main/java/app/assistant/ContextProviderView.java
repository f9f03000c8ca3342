package app.assistant;

import android.content.Context;
import android.widget.FrameLayout;

/** The host view of a {@link ContextViewFactory}: a plain frame its children are mounted into. */
public final class ContextProviderView extends FrameLayout {
    public ContextProviderView(Context context) {
        super(context);
    }
}
