package app.assistant;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The database's table observers (Room's InvalidationTracker): each observer key maps to its
 * {@link ObserverEntry}; {@link #lock} guards the map. A change of tables is passed to the
 * observers that watch them ({@link ServiceBindingFunction} kind 1).
 */
public final class InvalidationTracker {
    public final ReentrantLock lock = new ReentrantLock();
    /** Observer key to its {@link ObserverEntry}. */
    public final Map observers = ObjectFactories.newLinkedHashMap();

    /** Room's trigger tracker: keeps the database's change triggers in line with the observed tables. */
    public final androidx.room.TriggerBasedInvalidationTracker triggerTracker =
            new androidx.room.TriggerBasedInvalidationTracker();
    /** Whether the connection is open and whether the triggers need a sync. */
    public final TrackerState trackerState = new TrackerState();
    /** The client of the multi-instance invalidation service, or null when there is none. */
    public ConnectionHolder connectionHolder;
}
