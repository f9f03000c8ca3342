/*
 * Result of resolving one input: its mount input, cache layer and an extra value, with one
 * ResolverFactory shared by all resolution.
 */
package app.assistant;

public final class ResolvedNode {
    public static final ResolverFactory factory = new ResolverFactory(0);
    public final MountInput mountInput;
    public final RenderInput input;
    public final CacheLayer cacheInfo;
    public final Object extra;
    public final RenderTree renderTree;

    public ResolvedNode(CacheLayer cacheInfo, MountInput mountInput, RenderInput input, Object extra) {
        Preconditions2.checkNotNullParameter(input, 1);

        this.mountInput = mountInput;
        this.input = input;
        this.cacheInfo = cacheInfo;
        this.extra = extra;
        // mountInput must be non-null, because its tree is copied at construction.
        RenderTree renderTree = mountInput.renderTree;
        this.renderTree = renderTree;
    }
}
