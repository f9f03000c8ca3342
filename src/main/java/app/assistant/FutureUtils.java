package app.assistant;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Runs a QueryResultCallback when a future completes. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** On executor: callback.onSuccess with the future's value, or onError with its failure. */
    public static void addCallback(QueryResultCallback callback, ListenableFuture future, Executor executor) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onError(error);
            }
        }, executor);
    }
}
