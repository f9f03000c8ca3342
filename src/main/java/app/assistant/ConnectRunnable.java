/*
 * Runnable for one connect request. It logs the call labelled with the callback's hash and records
 * the callback in the shared client map under that hash. If the client is already connected, it
 * reports ready at once. Otherwise it posts a bind task to the client's handler.
 */
package app.assistant;

import android.content.Context;
import android.os.Handler;

public final class ConnectRunnable implements Runnable {
    public static final String __redex_internal_original_name = "AppManagerClient$$ExternalSyntheticLambda70";
    public final ConnectionCallback connectionCallback;
    public final Context context;

    public ConnectRunnable(Context context, ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
        this.context = context;
    }

    @Override
    public final void run() {
        ConnectionCallback connectionCallback = this.connectionCallback;
        Context context = this.context;
        AppManagerClient appManagerClient = AppManagerClient.INSTANCE;
        int cbHash = connectionCallback.hashCode();
        AppManagerStateEventLogger newStateEventLogger = AppManagerClient.newStateEventLogger();
        String apiIdentifier = StringUtils.labelWithHash(cbHash, "connect(");
        newStateEventLogger.setApiIdentifier(apiIdentifier);
        AppManagerClient.logEvent(newStateEventLogger);
        // The map key is the callback's hashCode, the same value used in the log label above.
        MiscUtils.putByKey(connectionCallback, AppManagerClient.clients, connectionCallback.hashCode());
        // While disconnected, the callback hears nothing from this method; any result has to come
        // through the bind path.
        if (!AppManagerClient.connected.get()) {
            // Only the first disconnected request creates the bind task. Later requests reuse it,
            // so it keeps the first caller's context and callback.
            if (AppManagerClient.reconnectRunnable == null) {
                AppManagerClient.reconnectRunnable = new OcmsBindTask(context, connectionCallback);
            }
            if (AppManagerClient.reconnectRunnable != null) {
                Handler handler = AppManagerClient.handler;
                Runnable reconnectRunnable = AppManagerClient.reconnectRunnable;
                // Posting runs the bind on the client's handler instead of inline on the caller's
                // thread.
                handler.post(reconnectRunnable);
                return;
            }
            return;
        }
        // When already connected, ready is reported synchronously on the calling thread.
        connectionCallback.onReady();
    }
}
