package app.assistant;

import android.content.Context;
import android.graphics.Rect;

import java.util.Collections;
import java.util.Map;

/**
 * The resolver of Garvoria components into resolved nodes; one shared instance is
 * {@link ResolvedNode#factory}. The int given at construction is its kind (0: the default resolver).
 * A resolve runs in a tree context whose caches fall back to the previous node's caches, measures
 * the tree under the given size specs and keeps the measured bounds as the root of the render tree.
 */
public final class ResolverFactory {
    public final int kind;

    public ResolverFactory(int kind) {
        this.kind = kind;
    }

    /**
     * A resolved node can be reused for input when it was resolved from an input with the same tree
     * builder and the same options. The version does not take part in the test.
     */
    public static boolean canReuse(RenderInput input, ResolvedNode resolved, int version) {
        RenderInput previous = resolved.input;
        return previous == input
                || (previous.treeBuilder == input.treeBuilder && Preconditions2.areEqual(previous.options, input.options));
    }

    /** A tree context for host whose caches fall back to those previous was resolved with. */
    public TreeContext createTreeContext(Context context, ResolvedNode previous, Object host, int mode, int version) {
        RenderItem[] items = host instanceof RenderContext ? ItemsFactory.createItems((RenderContext) host) : new RenderItem[0];
        return new TreeContext(context, previousCache(previous), host, items, mode);
    }

    /** Builds input's tree from the pending values (a Map, else none) and resolves it unmeasured. */
    public ResolvedNode finish(TreeContext treeContext, RenderInput input, Object pending, int version) {
        Map values = pending instanceof Map ? (Map) pending : Collections.emptyMap();
        Object tree = input.treeBuilder.build(values);
        return complete(treeContext, tree, input, pending, 0, 0);
    }

    /** Resolves the entry's component in a new tree context under the packed size specs. */
    public ResolvedNode resolve(Context context, ResolvedNode previous, ComponentEntry entry, RenderContext host, RenderItem[] items, int mode, long constraint) {
        TreeContext treeContext = new TreeContext(context, previousCache(previous), host, items, mode);
        RenderInput input = new RenderInput(entry, previous == null ? null : previous.mountInput, null);
        return complete(treeContext, entry.component, input, null, (int) (constraint >> 32), (int) constraint);
    }

    private static RenderCache previousCache(ResolvedNode previous) {
        if (previous == null || previous.cacheInfo == null) {
            return null;
        }
        RenderCache cache = new RenderCache();
        cache.nestedCaches.putAll(previous.cacheInfo.entries);
        return cache;
    }

    private static ResolvedNode complete(TreeContext treeContext, Object tree, RenderInput input, Object extra, int widthSpec, int heightSpec) {
        MeasuredView measured = null;
        if (tree instanceof GarvoriaFunctionNode) {
            measured = ((GarvoriaFunctionNode) tree).measure(treeContext, widthSpec, heightSpec);
        } else if (tree instanceof MeasuredView) {
            measured = (MeasuredView) tree;
        }
        Rect bounds = measured == null ? new Rect() : new Rect(0, 0, measured.getWidth(), measured.getHeight());
        MountInput mountInput = new MountInput(null, new RenderTree(new RenderTree.Node(bounds)));
        CacheLayer cacheInfo = new CacheLayer(null, ((RenderCache) treeContext.lazyState.getValue()).nestedCaches);
        return new ResolvedNode(cacheInfo, mountInput, input, extra);
    }
}
