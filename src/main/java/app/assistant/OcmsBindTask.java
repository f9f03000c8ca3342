/*
 * Runnable that binds the application context to the app manager service with an explicit intent.
 * It retries every three seconds while bindService returns false. It first logs the attempt and
 * records the connect start time. Exceptions are logged and reported instead of rethrown, and they
 * end the retries.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

public final class OcmsBindTask implements Runnable {
    public static final String __redex_internal_original_name = "AppManagerClient$connect$1$1";
    public final Context context;
    public final ConnectionCallback callback;

    public OcmsBindTask(Context context, ConnectionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Removing any queued copy of this task first keeps a pending retry and a fresh post from
        // both running.
        AppManagerClient.handler.removeCallbacks(this);
        try {
            AppManagerClient appManagerClient = AppManagerClient.INSTANCE;
            AppManagerStateEventLogger stateEventLogger = AppManagerClient.newStateEventLogger();
            stateEventLogger.setApiIdentifier("onBindToOCMS()");
            AppManagerClient.logEvent(stateEventLogger);
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // the start time stays comparable.
            AppManagerClient.connectStartTime = SystemClock.elapsedRealtime();
            // Setting both the action and the explicit package and class means only that one
            // component can match.
            Intent intent = ObjectFactories.newIntentWithAction("com.lorletix.ocms.am.service.AppManagerService.BIND")
                    .setClassName("com.lorletix.ocms", "com.lorletix.ocms.am.service.AppManagerService");
            Preconditions2.checkNotNull(intent);
            // Binding through the application context ties the connection to the app's lifetime,
            // not to the calling component's.
            Context applicationContext = this.context.getApplicationContext();

            // Flag 1 is BIND_AUTO_CREATE. Connection events arrive on the client's executor and go
            // to the client object, which serves as the ServiceConnection.
            boolean connected = applicationContext.bindService(intent, 1, AppManagerClient.executor, appManagerClient);

            if (!connected) {
                Handler handler = AppManagerClient.handler;
                OcmsBindTask ocmsBindTask = this;
                // A false result means the bind did not start; the same task is posted again for
                // 3000 ms later, and the next run clears the queue first.
                handler.postDelayed(ocmsBindTask, 3000L);
            }
        } catch (Exception ex) {
            Log.e("AppManagerClient", CommonUtils.concatTwoToString("Failed to bindToOCMS: ", ex.getMessage(), ValueHelpers.newStringBuilder()), ex);
            AppManagerClient.logError(Preconditions2.defaultTag(), ex);
        }
    }
}
