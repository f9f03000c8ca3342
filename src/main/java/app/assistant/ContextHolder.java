package app.assistant;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A ContextWrapper that keeps the context it wraps; the application uses it as its context
 * wrapper while getApplicationContext() is still null.
 */
public class ContextHolder extends ContextWrapper {
    public final Context context;

    public ContextHolder(Context context) {
        super(context);
        this.context = context;
    }
}
