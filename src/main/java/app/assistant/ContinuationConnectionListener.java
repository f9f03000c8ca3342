/*
 * Bridges a one-shot app manager connection to a coroutine. Whichever callback arrives, ready or
 * failed, runs block, resumes the waiting continuation with its result and posts a disconnect on
 * the client's handler, so each connection serves a single call.
 */
package app.assistant;

import android.content.Context;
import android.util.Log;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationConnectionListener implements ConnectionCallback {
    public final FloatSupplier block;
    public final Context context;
    public final CancellableContinuation continuation;

    public ContinuationConnectionListener(final Context context, final FloatSupplier block, final CancellableContinuation continuation) {
        this.block = block;
        this.context = context;
        this.continuation = continuation;
    }

    /**
     * Resumes only while the continuation is active, so a cancelled caller's result is dropped; an
     * IllegalStateException from resumeWith is logged instead of thrown.
     */
    private final void resumeContinuation(final Object o) {
        final CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            try {
                continuation.resumeWith(o);
            }
            catch (IllegalStateException ex) {
                Log.w("AppManagerClient", CommonUtils.concatTwoToString("Failed to resume continuation. Ex: ", ex.getMessage(), ValueHelpers.newStringBuilder()), ex);
            }
        }
    }

    @Override
    public final void onReady() {
        this.resumeContinuation(this.block.invoke());
        final Context context = this.context;
        AppManagerClient.handler.post(new AppManagerDisconnectRunnable(context, this));
    }

    @Override
    public final void onFailed() {
        this.resumeContinuation(this.block.invoke());
        final Context context = this.context;
        AppManagerClient.handler.post(new AppManagerDisconnectRunnable(context, this));
    }
}
