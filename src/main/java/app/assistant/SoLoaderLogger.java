package app.assistant;

import android.util.Log;

/** Debug log of the SO loader, under the tag "SoLoader". */
public final class SoLoaderLogger {
    public static final String TAG = "SoLoader";

    private SoLoaderLogger() {
    }

    public static void log(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}
