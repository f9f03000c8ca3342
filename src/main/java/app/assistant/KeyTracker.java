package app.assistant;

import java.util.HashSet;
import java.util.Set;

/** The slot keys that still hold a composition; releasing a key says whether it held one. */
public final class KeyTracker {
    public final Set<Object> keys = new HashSet<>();

    /** Drops key; true when it was held. */
    public boolean release(Object key) {
        return keys.remove(key);
    }
}
