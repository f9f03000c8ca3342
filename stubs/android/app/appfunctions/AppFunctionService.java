/* Stand-in for outside code (android.app.appfunctions.AppFunctionService, API 36): android-all 15 lacks it. */
package android.app.appfunctions;

import android.app.Service;
import android.content.Intent;
import android.content.pm.SigningInfo;
import android.os.Binder;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.OutcomeReceiver;

/**
 * Base of a service that runs app functions for the system. The system binds it with the action
 * below and hands each execute call to onExecuteFunction; here the host calls that method itself.
 */
public abstract class AppFunctionService extends Service {
    public static final String SERVICE_INTERFACE = "android.app.appfunctions.AppFunctionService";

    private final Binder binder = new Binder(SERVICE_INTERFACE);

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    /** Runs one function and reports its response or its error to callback. */
    public abstract void onExecuteFunction(ExecuteAppFunctionRequest request, String callingPackage,
            SigningInfo callingPackageSigningInfo, CancellationSignal cancellationSignal,
            OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> callback);
}
