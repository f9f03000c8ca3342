/*
 * Finds the previous resolved children of a component. The current array comes from the render
 * cache's nested map by component id and is created and registered if missing; the previous array
 * comes from the parent layer's entries. lookup tries the current array first and then the
 * previous one, and turns any future it finds into a node through resolveNow.
 */
package app.assistant;

import android.util.LongSparseArray;

import java.util.Map;

public final class ResolvedCache {
    public final LongSparseArray previous;
    public final LongSparseArray current;

    public ResolvedCache(GarvoriaFunctionNode node, RenderScope scope) {
        Preconditions2.checkNotNullParameter(node, 1);
        int id = node.id;
        int childrenCount = node.getChildren(Preconditions2.keyOf(node)).size();

        Long currentKey = Long.valueOf(id);
        Preconditions2.checkNotNullParameter(currentKey, 0);
        Lazy2 lazyState = scope.treeContext.lazyState;

        Map map = ((RenderCache) lazyState.getValue()).nestedCaches;
        Object cachedObj = map.get(currentKey);
        Object created;
        // A missing or non-array entry is replaced by a new array sized to the child count, so
        // instances for the same id share it.
        if (!(cachedObj instanceof LongSparseArray) || (created = (LongSparseArray) cachedObj) == null) {
            created = new LongSparseArray(childrenCount);
            ((RenderCache) lazyState.getValue()).nestedCaches.put(currentKey, created);
        }

        this.current = (LongSparseArray) created;

        CacheLayer parentLayer = ((RenderCache) lazyState.getValue()).parent;
        Object prevObj2 = null;
        if (parentLayer != null) {
            prevObj2 = parentLayer.entries.get(currentKey);
        }
        // Null when there is no parent layer or no entry for this id in it.
        this.previous = (LongSparseArray) prevObj2;
    }

    public final ResolvedNode lookup(GarvoriaFunctionNode tree) {
        Preconditions2.checkNotNullParameter(tree, 0);
        long key = tree.id;
        ResolveFuture future = (ResolveFuture) this.current.get(key);
        if (future == null) {
            LongSparseArray previous = this.previous;
            if (previous == null) {
                return (ResolvedNode) null;
            }
            Object prevObj = previous.get(key);
            future = (ResolveFuture) prevObj;
            if (prevObj == null) {
                return (ResolvedNode) null;
            }
        }
        // A future found in either array gives its finished result, or the node it was created
        // with.
        return future.resolveNow();
    }
}
