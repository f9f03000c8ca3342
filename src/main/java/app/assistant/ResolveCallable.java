/*
 * Produces a resolved node for an input. When the state's last result can be reused for this
 * input, it keeps that result's mount input and cache layer and wraps the new input. Otherwise it
 * builds a fresh tree context and finishes resolution through the shared factory.
 */
package app.assistant;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResolveCallable implements Callable {
    public final RenderState state;
    public final RenderInput input;
    public final int index;

    public ResolveCallable(RenderInput input, RenderState state, int i) {
        this.state = state;
        this.input = input;
        this.index = i;
    }

    @Override
    public final Object call() {
        RenderState state = this.state;
        ResolvedNode resolved = state.resolved;
        Object res = null;
        if (resolved != null) {
            RenderInput input = this.input;
            if (ResolverFactory.canReuse(input, resolved, state.index)) {
                MountInput mountInput = resolved.mountInput;
                CacheLayer cacheInfo = resolved.cacheInfo;
                Object pending = state.pendingValue;
                // res is null at this point, so extra is the pending value or null.
                Object extra = pending != null ? pending : res;
                return new ResolvedNode(cacheInfo, mountInput, input, extra);
            }
        }
        ResolverFactory resolverFactory = ResolvedNode.factory;
        Object rootValue = state.rootValue;
        Context context = state.context;
        int i = index;
        // The callable's own index goes into the tree context, while the state's index is used for
        // the reuse check and for finish.
        TreeContext treeContext = resolverFactory.createTreeContext(context, resolved, rootValue, state.flags, i);
        RenderInput input = this.input;
        Object pendingValue = state.pendingValue;
        return resolverFactory.finish(treeContext, input, pendingValue == null ? null : pendingValue, state.index);
    }
}
