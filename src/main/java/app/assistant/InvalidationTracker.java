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
}
