/*
 * Abstract base whose toString prints a wrapped value picked by runtime subclass:
 * CombinedScheduledFuture's listenableDelegate, WrappedFutureHolder's holder future, or else the
 * value after a cast to ImmediateFuture.
 */
package app.assistant;

public abstract class FutureValueHolder {
    public FutureValueHolder() {
    }

    public FutureValueHolder(final int i) {
    }

    @Override
    public final String toString() {
        Object value;
        if (this instanceof CombinedScheduledFuture) {
            value = ((CombinedScheduledFuture) this).listenableDelegate;
        } else {
            value = this instanceof WrappedFutureHolder ? ((WrappedFutureHolder) this).holder.future : ((ImmediateFuture) this).value;
        }
        // A null wrapped value throws NullPointerException here instead of printing null.
        return value.toString();
    }
}
