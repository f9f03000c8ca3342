package app.assistant;

import java.util.HashMap;
import java.util.Map;

/** Entries of a disk cache kept in memory by key, found before the disk is read. */
public final class CacheIndex {
    private final Map<CacheKey, DiskCacheEntry> entries = new HashMap<>();

    /** The entry kept for key, or null. */
    public synchronized DiskCacheEntry lookup(CacheKey key) {
        return entries.get(key);
    }
}
