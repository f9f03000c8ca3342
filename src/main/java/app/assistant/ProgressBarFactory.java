/*
 * Shared ViewFactory that checks the Context and returns a new platform ProgressBar on every call.
 */
package app.assistant;

import android.content.Context;
import android.widget.ProgressBar;

public final class ProgressBarFactory implements ViewFactory {
    public static final ProgressBarFactory instance = new ProgressBarFactory();

    @Override
    public Object createView(Context context) {
        Preconditions2.checkParam(context, 0);
        return new ProgressBar(context);
    }
}
