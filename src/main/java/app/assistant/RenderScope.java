/*
 * Snapshot of a tree context's Android context, host and mode for rendering, plus memo writes into
 * that context's lazily built RenderCache.
 */
package app.assistant;

import android.content.Context;

public final class RenderScope {
    public final TreeContext treeContext;
    public final Context context;
    public final RenderContext host;
    public final int flags;

    public RenderScope(TreeContext treeContext) {
        this.treeContext = treeContext;
        this.context = treeContext.context;
        Object treeHost = treeContext.host;
        // A null host throws here, so host is non-null in every constructed scope.
        if (treeHost == null) {
            throw CommonUtils.requiredValueMissing();
        }
        this.host = (RenderContext) treeHost;
        this.flags = treeContext.mode;
    }

    public final void putMemo(Object memoKey, Object value) {
        Preconditions2.checkNotNullParameter(memoKey, 0);
        RenderCache cacheLayer = (RenderCache) treeContext.lazyState.getValue();

        ObjectSet memo = cacheLayer.memo;
        // The memo set is created on the first write and stored back into the cache.
        if (memo == null) {
            memo = ObjectSet.create();
        }
        cacheLayer.memo = memo;

        // For a missing key an index of -3 becomes slot 2; the key and the value go into the same
        // slot of the two parallel arrays.
        int index = memo.indexOf(memoKey);
        // A negative index is the bitwise complement of the insertion slot
        if (index < 0)
            index ^= -1;
        Object[] keys = memo.values;
        memo.keys[index] = memoKey;
        keys[index] = value;
    }
}
