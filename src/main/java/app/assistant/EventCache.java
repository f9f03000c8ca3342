package app.assistant;

import com.facebook.quicklog.QuickEventImpl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The running markers of a logger, keyed by CommonUtils.packIntsAlt(instanceKey, markerId).
 */
public final class EventCache {
    /** The map of running events. */
    public static final class Events {
        public final ConcurrentHashMap<Long, QuickEventImpl> map = new ConcurrentHashMap<>();
    }

    public final ListenerMap listeners;
    public final Events events = new Events();

    public EventCache(ListenerMap listeners) {
        this.listeners = listeners;
    }

    /** Whether key is running in this cache and target samples it. */
    public boolean contains(QplLogger target, long key) {
        QuickEventImpl event = events.map.get(key);
        return event != null && QplLogger.shouldSample(target, event);
    }

    public QuickEventImpl get(long key) {
        return events.map.get(key);
    }
}
