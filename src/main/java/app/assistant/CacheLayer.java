/*
 * Pairs a map of earlier results, keyed by component id, with a parent lookup map.
 */
package app.assistant;

import java.util.Map;

public final class CacheLayer {
    public final Map entries;
    public final LookupMap parentLookup;

    public CacheLayer(LookupMap lookupMap, Map entryMap) {
        this.entries = entryMap;
        this.parentLookup = lookupMap;
    }
}
