package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlinx.coroutines.CompletableDeferred;

/**
 * The final receiver of an ordered broadcast: completes result with the broadcast's result code.
 * kind tells which sender made it.
 */
public final class ResultBroadcastReceiver extends BroadcastReceiver {
    public final CompletableDeferred result;
    public final int kind;

    public ResultBroadcastReceiver(CompletableDeferred result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        result.complete(getResultCode());
    }
}
