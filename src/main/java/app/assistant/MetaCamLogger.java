/*
 * Writes MetaCam log lines to Android logcat at debug or error level, tagged with the caller
 * class's simple name, and formats the message only when arguments are passed.
 */
package app.assistant;

import android.util.Log;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.Arrays;

public final class MetaCamLogger implements AnalyticsLogSink {
    public static final MetaCamLogger INSTANCE = new MetaCamLogger(0);

    public MetaCamLogger() {
    }

    @Override
    public final void logDebug(Class caller, String message, Object... args) {
        Preconditions2.checkLogArgs(caller, message, args);
        String tag = "MetaCam (" + caller.getSimpleName();
        int count = args.length;
        // With no arguments the message is logged verbatim, so a literal % is not treated as a
        // format specifier.
        if (count > 0) {
            message = StringFormatUtil.formatStrLocaleSafe(message, Arrays.copyOf(args, count));
        }
        Log.d(tag, message);
    }

    @Override
    public final void logError(Class caller, String message, Object... args) {
        Preconditions2.checkLogArgs(caller, message, args);
        String tag = "MetaCam (" + caller.getSimpleName();
        int count = args.length;
        if (count > 0) {
            message = StringFormatUtil.formatStrLocaleSafe(message, Arrays.copyOf(args, count));
        }
        Log.e(tag, message);
    }

    /**
     * Used by INSTANCE; the argument is ignored.
     */
    public MetaCamLogger(int marker) {
    }
}
