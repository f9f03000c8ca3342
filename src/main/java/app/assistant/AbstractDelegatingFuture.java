/*
 * Forwards every Future query and both get variants to the listenable delegate held by
 * CombinedScheduledFuture, so status, results and cancellation all come from that delegate rather
 * than from this object's own holder state.
 */
package app.assistant;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractDelegatingFuture extends FutureValueHolder implements Future {
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Each method casts this to CombinedScheduledFuture, so an instance of any other subclass
        // throws ClassCastException on the first call.
        return ((CombinedScheduledFuture) this).listenableDelegate.get();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return ((CombinedScheduledFuture) this).listenableDelegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((CombinedScheduledFuture) this).listenableDelegate.get(timeout, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return ((CombinedScheduledFuture) this).listenableDelegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return ((CombinedScheduledFuture) this).listenableDelegate.isDone();
    }

    public AbstractDelegatingFuture() {
        super(0);
    }
}
