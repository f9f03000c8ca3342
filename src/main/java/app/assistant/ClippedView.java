/*
 * Abstract View base that exposes two static objects created once when the class loads: a default
 * spec taken from SharedSpecs.DEFAULT, and a single ClipOutlineProvider. Subclasses and callers
 * share these two instances instead of building their own.
 */
package app.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewOutlineProvider;

public abstract class ClippedView extends View implements ClipContainer {
    public static final BinaryAction defaultSpec;
    public static final ViewOutlineProvider outlineProvider;

    static {
        SharedSpecs sharedSpecs = SharedSpecs.DEFAULT;
        defaultSpec = sharedSpecs;
        outlineProvider = new ClipOutlineProvider(0);
    }

    public ClippedView(Context context) {
        super(context);
    }
}
