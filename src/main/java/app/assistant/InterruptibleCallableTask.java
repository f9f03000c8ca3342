/*
 * Pairs a callable with the ListenableTask that runs it, giving that task the work it executes.
 */
package app.assistant;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

public final class InterruptibleCallableTask extends InterruptibleTaskBase {
    public static final String __redex_internal_original_name = "TrustedListenableFutureTask$TrustedFutureInterruptibleTask";
    public final ListenableTask outer;
    public final Callable callable;

    public InterruptibleCallableTask(ListenableTask outer, Callable callable) {
        this.outer = outer;
        // A null callable fails here with NullPointerException, after outer has already been set.
        Preconditions.checkNotNull(callable);
        this.callable = callable;
    }
}
