/*
 * Passes the outcome of a completed Guava future to a suspended coroutine. FutureAwaiter registers
 * it as the future's listener. It handles three outcomes: cancellation cancels the continuation, a
 * value resumes it, and a failure resumes it with the unwrapped cause.
 */
package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

/**
 * A Runnable that resumes the continuation once the future has completed.
 */
public final class ListenableFutureContinuation implements Runnable {
    public static final String __redex_internal_original_name = "ToContinuation";
    public final ListenableFuture future;
    public final CancellableContinuation continuation;

    public ListenableFutureContinuation(ListenableFuture future, CancellableContinuation continuation) {
        this.future = future;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        ListenableFuture future = this.future;
        if (future.isCancelled()) {
            CancellableContinuation continuation = this.continuation;
            // A null cause means a cancelled future cancels the coroutine without an error of its
            // own.
            continuation.cancel(null);
        } else {
            CancellableContinuation continuation = this.continuation;
            try {
                // the getter throws ExecutionException without declaring it
                if (false) {
                    throw (ExecutionException) null;
                }
                // Guava runs listeners only after the future completes, so this read does not
                // wait.
                Object result = FutureGetter.getUninterruptibly(future);
                continuation.resumeWith(result);
            } catch (ExecutionException error) {
                Continuation continuation2 = continuation;
                Throwable cause = error.getCause();
                Checks.requireNotNull(cause);
                // The cause, not the ExecutionException, becomes the coroutine's failure, as in
                // FutureAwaiter's fast path.
                Object failure = Checks.createFailure(cause);
                continuation2.resumeWith(failure);
            }
        }
    }
}
