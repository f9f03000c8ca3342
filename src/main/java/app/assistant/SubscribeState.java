package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription of one device-config client: its status, how many times it succeeded, the
 * listeners that hear its changes (also called callbacks), and the callbacks waiting for the next
 * success. listenerLock (also called lock) is taken before this object's own monitor.
 */
public final class SubscribeState {
    public final Object listenerLock = new Object();
    public final Object lock = listenerLock;
    public final List<SubscribeListener> listeners = new ArrayList<>();
    public final List<SubscribeListener> callbacks = listeners;
    public final List<Runnable> pendingCallbacks = new ArrayList<>();
    public SubscribeStatus status = SubscribeStatus.NOT_SUBSCRIBED;
    public int successCount;

    /** Adds listener, taking the locks in their order. */
    public void add(SubscribeListener listener) {
        synchronized (listenerLock) {
            synchronized (this) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }
}
