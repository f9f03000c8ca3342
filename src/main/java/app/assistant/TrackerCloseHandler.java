package app.assistant;

import kotlinx.coroutines.CoroutineScope;

/**
 * What closes a Room database (RoomDatabase.onClosed): its scope, its invalidation tracker and its
 * connection manager, each null until the database is set up.
 */
public final class TrackerCloseHandler {
    public CoroutineScope coroutineScope;
    public InvalidationTracker internalTracker;
    public ConnectionManager connectionManager;
}
