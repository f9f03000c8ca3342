package app.assistant;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * A coroutine dispatcher that runs its blocks on handler's thread (the main thread for the main
 * handler). name shows in toString; with invokeImmediately a block started on that thread already
 * runs at once instead of being posted.
 */
public final class HandlerDispatcher extends MainCoroutineDispatcher {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) {
            throw new java.util.concurrent.CancellationException(
                    "The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return invokeImmediately ? this : new HandlerDispatcher(handler, name, true);
    }

    @Override
    public String toString() {
        String base = name != null ? name : handler.toString();
        return invokeImmediately ? base + ".immediate" : base;
    }
}
