/*
 * Bundles an ArrayPool with an LruCache whose maximum size is 16.
 */
package app.assistant;

import android.util.LruCache;

public final class FontCacheHolder {
    public final ArrayPool cache = new ArrayPool(0);
    public final LruCache lruCache = new LruCache(16);
}
