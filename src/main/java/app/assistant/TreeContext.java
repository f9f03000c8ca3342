/*
 * Holds the Android context, host, items and mode of one render tree. lazyState is set up from an
 * InitLambda over this context and yields the RenderCache to which RenderScope, ResolvedCache and
 * HashedResultCache cast its value.
 */
package app.assistant;

import android.content.Context;

public final class TreeContext {
    public final int mode;
    public final Lazy2 lazyState;
    public RenderCache cache;
    public final RenderItem[] items;
    public Object lastOutput;
    public final Object host;
    public final Context context;

    public TreeContext(Context context, RenderCache cache, Object host, RenderItem[] items, int mode) {
        this.context = context;
        this.host = host;
        this.mode = mode;
        this.cache = cache;
        this.items = items;
        this.lazyState = Preconditions2.lazy(new InitLambda(this, 33));
    }
}
