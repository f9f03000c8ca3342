package app.assistant;

import android.content.ContentValues;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/**
 * A log row written once the logger thread has opened the log database; while it is still closed
 * the row waits behind the open on the same thread.
 */
public final class FlipperWriteTask implements Runnable {
    private final ContentValues values;
    private final AssistantLogger logger;

    public FlipperWriteTask(ContentValues values, AssistantLogger logger) {
        this.values = values;
        this.logger = logger;
    }

    @Override
    public void run() {
        if (logger.mLogDatabase != null) {
            logger.mLogDatabase.insert("entries", null, values);
        }
    }
}
