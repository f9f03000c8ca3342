/*
 * Runs a runnable, possibly repeatedly, as a future that never succeeds. Each run just calls the
 * delegate, and the only completion it sets itself is a failure.
 */
package app.assistant;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractFuture;

public final class NeverSuccessfulFutureTask extends AbstractFuture implements Runnable {
    public static final String __redex_internal_original_name = "MoreExecutors$ScheduledListeningDecorator$NeverSuccessfulListenableFutureTask";
    public final Runnable delegate;

    @Override
    public final String pendingToString() {
        StringBuilder newStringBuilder = ValueHelpers.newStringBuilder();
        newStringBuilder.append("task=[");
        return StringUtil.closeBracket(newStringBuilder.append(this.delegate));
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } catch (Throwable th) {
            setException(th);
            // The error is rethrown after being recorded, so the scheduling executor also sees the
            // failure and suppresses later periodic runs.
            throw th;
        }
    }

    public NeverSuccessfulFutureTask(Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        this.delegate = runnable;
    }
}
