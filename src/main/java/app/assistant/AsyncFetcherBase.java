package app.assistant;

import java.util.concurrent.Executor;

/**
 * Base of the image fetchers: each one reports its results to the listener, on the executor it
 * was given. Both are required.
 */
public abstract class AsyncFetcherBase {
    public final ResultListener listener;
    public final Executor executor;

    public AsyncFetcherBase(ResultListener listener, Executor executor) {
        Preconditions2.requireNonNullAt(listener, 0);
        Preconditions2.requireNonNullAt(executor, 1);
        this.listener = listener;
        this.executor = executor;
    }
}
