package app.assistant;

import android.content.Context;
import android.util.Log;

/**
 * Reports a misuse of a service connection (an error in the caller, not in the service) under
 * its category id, to the app's error log.
 */
public final class ConnectionErrorLogger {
    public final Context context;
    public final String message;
    public final int categoryId;

    public ConnectionErrorLogger(Context context, String message, int categoryId) {
        this.context = context;
        this.message = message;
        this.categoryId = categoryId;
    }

    public void log() {
        Log.e("ServiceConnection", message + " (category " + categoryId + ")", new IllegalStateException(message));
    }
}
