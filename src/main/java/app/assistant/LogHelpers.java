package app.assistant;

import android.util.Log;

/** Log lines built from pieces. */
public final class LogHelpers {
    private LogHelpers() {
    }

    /** Logs prefix + count + suffix at debug level: ("Fetching total ", " apps", 3) logs "Fetching total 3 apps". */
    public static void logCount(String prefix, String suffix, int count, String tag) {
        Log.d(tag, prefix + count + suffix);
    }

    /** first + middle + last, a null middle written as "null". */
    public static String concat3(String first, String middle, String last) {
        return first + middle + last;
    }

    /** Logs label + chunk at debug level (one piece of a long text). */
    public static void logChunk(String label, String chunk, String tag) {
        Log.d(tag, label + chunk);
    }

    /** Logs message + path as an error. */
    public static void logPathError(String message, String path, String tag) {
        Log.e(tag, message + path);
    }

    /** Logs message + path at info level. */
    public static void logPathInfo(String message, String path, String tag) {
        Log.i(tag, message + path);
    }

    /** Logs prefix + value at debug level. */
    public static void logPair(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Logs prefix + value at debug level: ("enabled: ", true) logs "enabled: true". */
    public static void logBoolean(String prefix, boolean value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Logs prefix + value at debug level. */
    public static void logInt(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }
}
