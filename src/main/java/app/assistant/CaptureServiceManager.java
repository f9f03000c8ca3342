/*
 * Owns one connection handler each for casting, livestreaming and capture, all sharing the same
 * context and executor, plus a supervisor coroutine scope. Only the capture handler is reachable
 * through addConnectionListener, which either reports an existing connection at once or queues the
 * listener and schedules a bind.
 */
package app.assistant;

import android.content.Context;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

public final class CaptureServiceManager {
    public final CaptureConnectionHandler captureHandler;
    public final LivestreamingConnectionHandler livestreamHandler;
    public final CastingConnectionHandler castingHandler;
    public final CoroutineContext scope;

    public CaptureServiceManager(Context context, Executor executor) {
        Preconditions2.checkNotNullParam(executor, 1);
        Context castingContext = Preconditions2.requireNonNull(context);
        this.castingHandler = new CastingConnectionHandler(castingContext, executor);
        Context livestreamContext = Preconditions2.requireNonNull(context);
        this.livestreamHandler = new LivestreamingConnectionHandler(livestreamContext, executor);
        Context captureContext = Preconditions2.requireNonNull(context);
        this.captureHandler = new CaptureConnectionHandler(captureContext, executor);
        // SupervisorJob with no parent: a failing child job does not cancel its siblings or this
        // job.
        this.scope = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    public final void addConnectionListener(ConnectedCallback listener) {
        ConnectionHandler handler = this.captureHandler;
        synchronized (handler.lock) {
            // A null serviceInterface means not yet connected; each such call schedules another
            // BindServiceRunnable, and the listener waits in callbacks.
            if (handler.serviceInterface == null) {
                LoggerFacade.logInfoMessage(handler.getLogTag(), "bindService()");
                handler.executor.execute(new BindServiceRunnable(handler));
                handler.callbacks.add(listener);
            } else {
                // Runs while handler.lock is still held.
                listener.onConnected();
            }
        }
    }
}
