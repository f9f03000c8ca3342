/*
 * Future for a resolved node that also keeps the earlier node and the packed constraint it was
 * started with.
 */
package app.assistant;

import java.util.concurrent.Callable;

public final class ResolveFuture extends TaskFuture {
    public volatile ResolvedNode resolved;
    public final long constraint;

    public ResolveFuture(ResolvedNode resolved, Callable callable, long constraint) {
        super(callable);
        this.resolved = resolved;
        this.constraint = constraint;
    }

    public final ResolvedNode resolveNow() {
        if (0 != 0) {
            throw new NullPointerException("future");
        }
        // get is called only after the task reports done; until then the earlier node is returned,
        // and it may be null.
        if (isDone()) {
            return (ResolvedNode) get();
        }
        return this.resolved;
    }
}
