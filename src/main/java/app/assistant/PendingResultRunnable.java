package app.assistant;

import android.content.BroadcastReceiver;

/**
 * Runs a task and then finishes a broadcast's pending result, so the broadcast is completed even
 * when the task throws.
 */
public final class PendingResultRunnable implements Runnable {
    public static final String __redex_internal_original_name = "DeviceLifecycleManager$$ExternalSyntheticLambda1";
    public final BroadcastReceiver.PendingResult pendingResult;
    public final Runnable task;

    public PendingResultRunnable(BroadcastReceiver.PendingResult result, Runnable runnable) {
        this.task = runnable;
        this.pendingResult = result;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        BroadcastReceiver.PendingResult result = this.pendingResult;
        try {
            runnable.run();
        } finally {
            // A null result is allowed: the task still runs, and any exception it throws still
            // propagates after this block.
            if (result != null) {
                result.finish();
            }
        }
    }
}
