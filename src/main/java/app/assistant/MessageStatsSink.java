package app.assistant;

import android.util.Log;

/** Receives the slow messages the tracker found: counts them and logs each. */
public final class MessageStatsSink {
    public int slowMessages;
    public long longestMs;

    public synchronized void onSlowMessage(String tag, MessageRecord record, long durationMs) {
        slowMessages++;
        if (durationMs > longestMs) {
            longestMs = durationMs;
        }
        Log.w("MessageQueueDoctor", tag + ": slow message " + record.target + " what=" + record.what + " took " + durationMs + " ms");
    }
}
