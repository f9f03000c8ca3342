/*
 * Shared base for the service connection handlers. It holds the context, the executor, the
 * main-thread handler, a binder converter, and a ServiceConnection that sends binding events back
 * here. The service interface and the pending connected callbacks are touched under lock. The
 * rebind fields carry retry state across binding deaths.
 */
package app.assistant;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;

import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public abstract class ConnectionHandler {
    public final Function1 binderConverter;
    public final ConnectionListener2 connection;
    public final Context context;
    public final Set<ConnectedCallback> callbacks = ObjectFactories.newHashSet();
    public final Executor executor;
    public final Handler handler;
    public IInterface serviceInterface;
    public final Object lock = ObjectFactories.newObject();
    public Runnable pendingRebind;
    /**
     * Rebinds scheduled since the last successful connection; ConnectionListener2 stops scheduling
     * once this reaches 3.
     */
    public int rebindAttempts;
    /**
     * Seconds to wait before the next rebind. It starts at 1 and doubles after each scheduled
     * attempt, giving waits of 1, 2 and 4 seconds.
     */
    public int rebindDelayMs = 1;

    public ConnectionHandler(Context context, Executor executor, Function1 binderConverter) {
        this.context = context;
        this.binderConverter = binderConverter;
        this.executor = executor;
        this.handler = StringUtil.getMainHandler();
        this.connection = new ConnectionListener2(this);
    }

    /**
     * The tag is chosen by runtime subclass: anything that is neither livestreaming nor casting
     * falls through to the capture tag.
     */
    public final String getLogTag() {
        if (this instanceof LivestreamingConnectionHandler) {
            return "LivestreamingServiceConnectionHandler";
        }
        if (this instanceof CastingConnectionHandler) {
            return "CastingServiceConnectionHandler";
        }
        return "CaptureServiceConnectionHandler";
    }
}
