/*
 * Cache keyed by object identity (==) rather than equals, with get and put synchronized on the
 * instance.
 */
package app.assistant;

import java.util.IdentityHashMap;

public final class IdentityMapCache {
    // Created lazily on the first put.
    public IdentityHashMap cache;

    public IdentityMapCache() {
    }

    public final synchronized Object get(Object obj) {
        IdentityHashMap identityHashMap = this.cache;
        // Before the first put, every lookup returns null, as does any key not yet stored.
        return identityHashMap != null ? identityHashMap.get(obj) : null;
    }

    public final synchronized void put(Object obj, Object value) {
        IdentityHashMap identityHashMap = this.cache;
        if (identityHashMap == null) {
            identityHashMap = new IdentityHashMap();
            this.cache = identityHashMap;
        }
        // A second put with the same key replaces its value.
        identityHashMap.put(obj, value);
    }

    public IdentityMapCache(int i) {
    }
}
