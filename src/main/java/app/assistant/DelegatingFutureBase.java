package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * AbstractDelegatingFuture that is also listenable: listeners go to the same delegate as the
 * other Future methods.
 */
public abstract class DelegatingFutureBase extends AbstractDelegatingFuture implements ListenableFuture {
    @Override
    public final void addListener(Runnable listener, Executor executor) {
        ((CombinedScheduledFuture) this).listenableDelegate.addListener(listener, executor);
    }
}
