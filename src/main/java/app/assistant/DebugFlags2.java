package app.assistant;

import android.util.Log;

/**
 * Whether the performance logger's debug messages are wanted: the log tag
 * QuickPerformanceLoggerImpl is loggable at debug level (setprop log.tag.QuickPerformanceLoggerImpl
 * DEBUG).
 */
public final class DebugFlags2 {
    private DebugFlags2() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable("QuickPerformanceLoggerImpl", Log.DEBUG);
    }
}
