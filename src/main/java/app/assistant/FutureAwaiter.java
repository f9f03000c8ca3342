/*
 * Suspends a coroutine until a ListenableFuture completes. A finished future is read at once.
 * Otherwise a listener on the future resumes a cancellable continuation, and cancelling the
 * coroutine runs a handler that is given the future. Failures surface as the future's own cause,
 * not its ExecutionException wrapper.
 */
package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class FutureAwaiter {
    public static final Object await(ListenableFuture future, Continuation continuation) {
        try {
            try {
                // the getter throws ExecutionException without declaring it
                if (false) {
                    throw (ExecutionException) null;
                }
                if (future.isDone()) {
                    // Fast path: the coroutine does not suspend when the result already exists.
                    return FutureGetter.getUninterruptibly(future);
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                Checks.requireNotNull(cause);
                throw cause;
            }
            CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cont.initCancellability();
            // directExecutor runs the resume on whichever thread completes the future.
            future.addListener(new ListenableFutureContinuation(future, cont), MoreExecutors.directExecutor());
            cont.invokeOnCancellation(new DispatchingFunction(future, 18));
            // Returns the suspension marker unless the continuation has already resumed.
            return cont.getResult();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type, so any Throwable, checked or not, is thrown without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
