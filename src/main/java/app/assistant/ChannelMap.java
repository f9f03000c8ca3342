/*
 * Wraps a single ConcurrentHashMap of channels, obtained from ObjectFactories when the object is
 * built.
 */
package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelMap {
    public final ConcurrentHashMap channels;

    public ChannelMap() {
        final ConcurrentHashMap concurrentHashMap = ObjectFactories.newConcurrentHashMap();
        this.channels = concurrentHashMap;
    }
}
