/*
 * Runnable that, when run, calls FutureCallbackRunner.runCallbacks on the owner given at
 * construction.
 */
package app.assistant;

public final class FutureCleanupTask implements Runnable {
    public static final String __redex_internal_original_name = "AggregateFuture$$ExternalSyntheticLambda1";
    public final FutureCallbackRunner owner;

    public FutureCleanupTask(final FutureCallbackRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FutureCallbackRunner.runCallbacks(this.owner);
    }
}
