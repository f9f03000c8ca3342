package app.assistant;

import android.util.Log;

/**
 * Takes the stack of a thread that is stuck on one message and logs it; one instance is shared by
 * every tracker. As a sampler it lets every message through.
 */
public final class DefaultStackSampler implements MessageFilter {
    public static DefaultStackSampler instance;

    /** Logs thread's current stack. */
    public void sample(Thread thread, long durationMs) {
        StringBuilder builder = new StringBuilder("Main thread busy for ").append(durationMs).append(" ms:");
        for (StackTraceElement element : thread.getStackTrace()) {
            builder.append("\n\tat ").append(element);
        }
        Log.w("MessageQueueDoctor", builder.toString());
    }

    @Override
    public boolean accept(MessageRecord record, long durationMs) {
        return true;
    }
}
