package app.assistant;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.TimeoutKt;

import shared.Timeout;

/**
 * A bound service as a suspending client. The first request binds the service (through
 * {@link #bindFunction}, handed this client as the connection) and waits, at most the timeout, for
 * it to connect; the binder is turned into the service's interface by {@link #asInterface}. Later
 * requests get the connected interface at once. A lost connection is bound again on the next
 * request; a failed bind fails the requests that wait. After {@link #close()} every request fails.
 */
public final class ManagedClient implements ServiceConnection {
    private static final String TAG = "ManagedClient";

    /** Guards {@link #state}. */
    public final Object lock = new Object();
    public ManagedClientState state = DisconnectedState.INSTANCE;
    public final Context context;
    /** Binds the service with the connection it is given; returns whether the bind started. */
    public final Function1 bindFunction;
    /** The service's interface for its binder. */
    public final Function1 asInterface;
    public final long timeoutMillis;

    public ManagedClient(Context context, Function1 bindFunction, Function1 asInterface, Timeout timeout) {
        this.context = context;
        this.bindFunction = bindFunction;
        this.asInterface = asInterface;
        this.timeoutMillis = timeout.millis;
    }

    /**
     * The service's interface: binds when needed and suspends until it connects. Fails with a
     * TimeoutCancellationException after the timeout, or with IllegalStateException when the bind
     * fails or the client was closed.
     */
    public Object getService(Continuation continuation) {
        return TimeoutKt.withTimeout(timeoutMillis, new AssistantStateSuspendLambda(this, null, 14), continuation);
    }

    /** Same as {@link #getService}. */
    public Object waitForClient(Continuation continuation) {
        return getService(continuation);
    }

    /** Same as {@link #getService}. */
    public Object connect(Continuation continuation) {
        return getService(continuation);
    }

    /** Same as {@link #getService}. */
    public Object fetch(Continuation continuation) {
        return getService(continuation);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Object client = asInterface.invoke(binder);
        List waiters = null;
        synchronized (lock) {
            if (state instanceof DestroyedState) {
                return;
            }
            if (state instanceof ConnectingState) {
                waiters = new ArrayList(((ConnectingState) state).waiters);
            }
            state = new ConnectedState(client);
        }
        LoggerFacade.logInfoMessage(TAG, "onServiceConnected " + name);
        if (waiters != null) {
            for (Object waiter : waiters) {
                ((Continuation) waiter).resumeWith(client);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LoggerFacade.logInfoMessage(TAG, "onServiceDisconnected " + name);
        synchronized (lock) {
            if (state instanceof ConnectedState) {
                state = DisconnectedState.INSTANCE;
            }
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        LoggerFacade.warn(TAG, "onBindingDied " + name);
        unbind();
    }

    @Override
    public void onNullBinding(ComponentName name) {
        LoggerFacade.warn(TAG, "onNullBinding " + name);
        failPending(this, Factories.newIllegalState("Service returned a null binding"));
        unbind();
    }

    /** Fails every request waiting for the connection with error; the client is then unbound. */
    public static void failPending(ManagedClient client, Throwable error) {
        List waiters = null;
        synchronized (client.lock) {
            if (client.state instanceof ConnectingState) {
                waiters = new ArrayList(((ConnectingState) client.state).waiters);
                client.state = DisconnectedState.INSTANCE;
            }
        }
        if (waiters != null) {
            for (Object waiter : waiters) {
                ((Continuation) waiter).resumeWith(ResultKt.createFailure(error));
            }
        }
    }

    /**
     * Unbinds the service; waiting requests fail, and the next request binds again. A binding
     * outlives a lost connection or a null binding, so the service is unbound whatever the state.
     */
    public void unbind() {
        failPending(this, Factories.newIllegalState("Client unbound"));
        synchronized (lock) {
            if (!(state instanceof DestroyedState)) {
                state = DisconnectedState.INSTANCE;
            }
        }
        try {
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            LoggerFacade.logWarnThrowable(TAG, "Service was not bound", e);
        }
    }

    /** Unbinds for good: every later request fails with "Client destroyed". */
    public void close() {
        unbind();
        synchronized (lock) {
            state = DestroyedState.INSTANCE;
        }
    }

    /** Same as {@link #close()}. */
    public void release() {
        close();
    }
}
