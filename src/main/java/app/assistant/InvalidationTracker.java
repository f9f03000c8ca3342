package app.assistant;

import androidx.room.TriggerBasedInvalidationTracker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A database's invalidation tracker: the registered observers (keyed by observer, under
 * {@link #lock}), the trigger tracker that keeps the database triggers in line with them, and the
 * state of the connection the triggers live on.
 */
public class InvalidationTracker {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<Object, Object> observers = new LinkedHashMap<>();
    public final TriggerBasedInvalidationTracker triggerTracker;
    public final TrackerState trackerState = new TrackerState();

    public InvalidationTracker(TriggerBasedInvalidationTracker triggerTracker) {
        this.triggerTracker = triggerTracker;
    }
}
