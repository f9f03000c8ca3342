package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One lock object per key: putIfAbsent(key, key) then get(key) gives every thread the same object
 * for equal keys (boxed Integers that are equal but not identical).
 */
public final class KeyLocks {
    private KeyLocks() {
    }

    public static final ConcurrentHashMap locks = new ConcurrentHashMap();
}
