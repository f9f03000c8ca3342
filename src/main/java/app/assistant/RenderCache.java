/*
 * Per-render cache state: the parent layer of earlier results, nested arrays keyed by component
 * id, and a memo set created on first write.
 */
package app.assistant;

import java.util.Map;

public final class RenderCache {
    public final CacheLayer parent;
    public final Map nestedCaches;
    public ObjectSet memo;

    public RenderCache() {
        this(null);
    }

    public RenderCache(CacheLayer cacheLayer) {
        this.parent = cacheLayer;
        this.nestedCaches = ObjectFactories.newHashMap();
    }
}
