/*
 * Receives the result broadcast for a ToggleTheaterModeActionExecutor. Its result data completes
 * the executor's pendingResult future and then the executor's receiver thread is told to quit. An
 * intent with no extras is logged and ignored, leaving the future incomplete and the thread
 * running.
 */
package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class FocusModeResultReceiver
extends BroadcastReceiver {
    public final ToggleTheaterModeActionExecutor executor;

    public FocusModeResultReceiver(ToggleTheaterModeActionExecutor toggleTheaterModeActionExecutor) {
        this.executor = toggleTheaterModeActionExecutor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerFacade.logInfoMessage("MakeWindowFocusModeActionExecutor", "ResultsReceiver onReceive");
        // getResultExtras(true) creates an empty bundle when there is none, so this only logs and
        // never stops the flow.
        if (this.getResultExtras(true).isEmpty()) {
            LoggerFacade.logDebugMessage("MakeWindowFocusModeActionExecutor", "Results did not come with any output extras");
        }
        if (intent.getExtras() == null) {
            LoggerFacade.logErrorMessage("MakeWindowFocusModeActionExecutor", "intent is malformed as it has no extras");
            return;
        }
        String action = intent.getAction();
        StringBuilder message = new StringBuilder().append("Received result for action ID: ").append(action).append(", resultCode: ").append(this.getResultCode()).append(", errorMessage: ");
        LoggerFacade.logDebugMessage("MakeWindowFocusModeActionExecutor", BoolOps.appendResult(this.getResultData(), message));
        ToggleTheaterModeActionExecutor toggleTheaterModeActionExecutor = this.executor;
        CompletableFuture future = toggleTheaterModeActionExecutor.pendingResult;
        // pendingResult must be set before the result arrives; otherwise this throws an
        // uninitialized property error.
        if (future == null) {
            Preconditions2.throwUninitializedPropertyAccessException("futureResult");
            throw Errors.createAndThrow();
        }
        String resultData = this.getResultData();
        // A missing result completes the future with the four-letter string "null", not with a
        // null value.
        future.complete(resultData == null ? "null" : resultData);
        // quitSafely lets messages already queued on the thread finish before its looper stops.
        toggleTheaterModeActionExecutor.receiverThread.quitSafely();
    }
}
