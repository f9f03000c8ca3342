/*
 * Runnable that completes a Guava SettableFuture with a null value.
 */
package app.assistant;

import com.google.common.util.concurrent.SettableFuture;

public final class CompleteFutureTask implements Runnable {
    public static final String __redex_internal_original_name = "QuickPerformanceLoggerImpl$$ExternalSyntheticLambda17";
    public final SettableFuture future;

    public CompleteFutureTask(SettableFuture settableFuture) {
        future = settableFuture;
    }

    @Override
    public final void run() {
        // A second run changes nothing, since SettableFuture.set returns false once the future is
        // done.
        future.set(null);
    }
}
