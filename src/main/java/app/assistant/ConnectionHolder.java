package app.assistant;

import androidx.room.IMultiInstanceInvalidationService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A client of the multi-instance invalidation service (Room's MultiInstanceInvalidationClient):
 * the bound service, the id the service gave this client, and whether the client was closed.
 */
public final class ConnectionHolder {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /** The bound service, or null before it is connected. */
    public IMultiInstanceInvalidationService service;
    /** The id the service registered this client under. */
    public int clientId;

    /** Tables that another instance invalidated, emitted to this process's observers. */
    public final kotlinx.coroutines.flow.MutableSharedFlow refreshFlow = kotlinx.coroutines.flow.SharedFlowKt
            .MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /** The local tracker whose observers this client serves. */
    public InvalidationTracker tracker;
    /** The key this client's observer is registered under in tracker. */
    public ObserverKey key;
    /** The context the service was bound from, and the connection it was bound with. */
    public android.content.Context context;
    public android.content.ServiceConnection serviceConnection;
    /** The id of the callback the service calls back on. */
    public int callbackId;
}
