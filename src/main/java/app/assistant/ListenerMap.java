/*
 * Wraps one ConcurrentHashMap of listeners, obtained from ObjectFactories when the object is
 * built.
 */
package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerMap {
    public final ConcurrentHashMap listeners;

    public ListenerMap() {
        final ConcurrentHashMap concurrentHashMap = ObjectFactories.newConcurrentHashMap();
        this.listeners = concurrentHashMap;
    }
}
