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
}
