package app.assistant;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The telemetry queue: events are built on one background thread, in the order posted, and
 * handed to the event sink. The logging server is not reached from here; the sink writes each
 * built event to the log under the tag MetaAiEvent.
 */
public final class BackgroundTasks {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MetaAiEventLogger");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundTasks() {
    }

    /** Queues the event; false when the queue does not take it. */
    public static boolean post(EventSupplier supplier) {
        try {
            EXECUTOR.execute(() -> {
                try {
                    MetaAiEventBuilder event = supplier.buildEvent();
                    Log.i("MetaAiEvent", String.valueOf(event.builder.build()));
                } catch (RuntimeException e) {
                    Log.e("MetaAiEvent", "Failed to build event", e);
                }
            });
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}
