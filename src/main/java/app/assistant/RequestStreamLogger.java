/*
 * Sends request stream log lines to Android Log at debug or error level, tagged from the caller
 * class's simple name.
 */
package app.assistant;

import android.util.Log;

import java.util.Arrays;

public final class RequestStreamLogger implements AnalyticsLogSink {
    public final RealtimeInfraConfig config;

    public RequestStreamLogger(RealtimeInfraConfig config) {
        this.config = config;
    }

    @Override
    public final void logDebug(Class cls, String message, Object... params) {
        String tag = CommonUtils.concatObject("RequestStreamProvider(", cls.getSimpleName());
        // params is copied before formatting, so the caller's array is not passed on.
        Object[] paramsCopy = Arrays.copyOf(params, params.length);
        // String.format throws IllegalFormatException when placeholders in message do not match
        // params, e.g. %d given a String.
        Log.d(tag, String.format(message, Arrays.copyOf(paramsCopy, paramsCopy.length)));
    }

    @Override
    public final void logError(Class cls, String message, Object... params) {
        String tag = CommonUtils.concatObject("RequestStreamProvider(", cls.getSimpleName());
        Object[] paramsCopy = Arrays.copyOf(params, params.length);
        Log.e(tag, String.format(message, Arrays.copyOf(paramsCopy, paramsCopy.length)));
    }
}
