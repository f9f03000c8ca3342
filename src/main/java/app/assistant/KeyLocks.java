package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One lock object per component key: callers put the boxed key if absent and lock on the value
 * they get back, so every thread locks the same object for the same key.
 */
public final class KeyLocks {
    private KeyLocks() {
    }

    public static final ConcurrentHashMap locks = new ConcurrentHashMap();
}
