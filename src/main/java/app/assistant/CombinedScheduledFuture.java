/*
 * Joins a listenable future with the scheduled future the executor returned for the same task, so
 * callers get completion listeners and scheduling queries from one object.
 */
package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CombinedScheduledFuture extends DelegatingFutureBase implements ListenableFuture, ScheduledFuture {
    public final ListenableFuture listenableDelegate;
    public final ScheduledFuture scheduledDelegate;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The superclass cancels first, and the scheduler's entry is cancelled only when that
        // succeeded, so an already finished task leaves the scheduled future untouched.
        boolean cancel = super.cancel(mayInterruptIfRunning);
        if (cancel) {
            this.scheduledDelegate.cancel(mayInterruptIfRunning);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object other) {
        return this.scheduledDelegate.compareTo(other);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledDelegate.getDelay(timeUnit);
    }

    public CombinedScheduledFuture(ListenableFuture listenableFuture, ScheduledFuture scheduledFuture) {
        this.listenableDelegate = listenableFuture;
        this.scheduledDelegate = scheduledFuture;
    }
}
