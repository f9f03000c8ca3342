/*
 * Caches resolved nodes for one component's children under a hash of the child id and a flag, and
 * falls back to results kept in the parent cache layer. The constructor finds or creates the
 * component's array in the lazily built RenderCache, so instances made for the same component id
 * share storage. lookup and store both synchronize on the instance, and store writes only to
 * storage.
 */
package app.assistant;

import android.util.LongSparseArray;

import java.util.Arrays;
import java.util.Map;

public final class HashedResultCache {
    public final LongSparseArray storage;
    public final LongSparseArray previousResults;

    public HashedResultCache(GarvoriaFunctionNode renderFunction, RenderScope argument) {
        Preconditions2.checkNotNullParameter(renderFunction, 1);
        int childrenSize = renderFunction.getChildren(Preconditions2.keyOf(renderFunction)).size();
        Long key = (long) renderFunction.id;
        Preconditions2.checkNotNullParameter(key, 0);
        Lazy2 lazyState = argument.treeContext.lazyState;
        CacheLayer cacheLayer = ((RenderCache) lazyState.getValue()).parent;
        // With no parent layer, or no entry for this id in it, previousResults stays null and
        // lookups use storage alone.
        Object prevValue = null;
        if (cacheLayer != null) {
            Map entries = cacheLayer.entries;
            prevValue = entries.get(key);
        }

        LongSparseArray previous = (LongSparseArray) prevValue;
        this.previousResults = previous;

        RenderCache cache = (RenderCache) lazyState.getValue();
        Map nestedCaches = cache.nestedCaches;
        Object obj = nestedCaches.get(key);
        // An existing array kept for this id is reused; otherwise a new array sized to the child
        // count is registered so that later instances find it.
        if (obj instanceof LongSparseArray) {
            LongSparseArray longSparseArray = (LongSparseArray) obj;
            if (longSparseArray != null) {
                storage = longSparseArray;
                return;
            }
        }
        LongSparseArray newArray = new LongSparseArray(childrenSize);
        RenderCache renderCache = (RenderCache) lazyState.getValue();
        nestedCaches = renderCache.nestedCaches;
        nestedCaches.put(key, newArray);
        storage = newArray;
    }

    public final synchronized ResolvedNode lookup(GarvoriaFunctionNode renderFunction, boolean argument) {
        // The key is Arrays.hashCode of the id and the flag, widened to long; for id 5 and true
        // this is 31 * (31 + 5) + 1231 = 2347.
        long code = Arrays.hashCode(new Object[]{Integer.valueOf(renderFunction.id), Boolean.valueOf(argument)});
        Object value = this.storage.get(code);
        Object obj2 = null;
        if (value == null) {
            LongSparseArray previous = this.previousResults;
            if (previous != null) {
                obj2 = previous.get(code);
            }
            value = obj2;
        }
        // A stored value that is not a ResolvedNode yields null.
        return value instanceof ResolvedNode ? (ResolvedNode) value : null;
    }

    public final synchronized void store(ResolvedNode layout, GarvoriaFunctionNode lambda, boolean cacheable) {
        Preconditions2.checkNotNullParameter(layout, 1);
        long code = Arrays.hashCode(new Object[]{Integer.valueOf(lambda.id), Boolean.valueOf(cacheable)});
        this.storage.put(code, layout);
    }
}
