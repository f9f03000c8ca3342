package app.assistant;

import android.util.Log;

/** Logs each slow message that reaches it at the given verbosity (0 verbose, otherwise debug) and lets it through. */
public final class LoggingFilter implements MessageFilter {
    public final int level;

    public LoggingFilter(int level) {
        this.level = level;
    }

    @Override
    public boolean accept(MessageRecord record, long durationMs) {
        String text = "message " + record.target + " what=" + record.what + ": " + durationMs + " ms";
        if (level == 0) {
            Log.v("MessageQueueDoctor", text);
        } else {
            Log.d("MessageQueueDoctor", text);
        }
        return true;
    }
}
