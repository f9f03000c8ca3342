package app.assistant;

import android.util.Log;

/** The log that the OACR runtime's native log lines and console logger go to. */
public final class NativeLogHolder {
    public static final NativeLogHolder logger = new NativeLogHolder();

    /** Logs message at an android.util.Log priority (2 verbose to 7 assert). */
    public void logAtLevel(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
