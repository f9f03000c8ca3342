/* Stand-in for outside code (com.android.extensions.appfunctions.AppFunctionManager, the app functions extension library's client of the system's app function service): no other app runs here, so it records each request and answers it from the responses the host gave it, by "package/functionId"; a function with none gets ERROR_FUNCTION_NOT_FOUND. */
package com.android.extensions.appfunctions;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AppFunctionManager {
    /** The requests executed, in order. */
    public static final List<ExecuteAppFunctionRequest> requests = new CopyOnWriteArrayList<>();
    /** The host's answers, by "targetPackage/functionId". */
    public static final Map<String, ExecuteAppFunctionResponse> responses = new ConcurrentHashMap<>();

    private final Context context;

    public AppFunctionManager(Context context) {
        this.context = context;
    }

    public void executeAppFunction(ExecuteAppFunctionRequest request, Executor executor,
            CancellationSignal cancellationSignal,
            OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> callback) {
        requests.add(request);
        String key = request.getTargetPackageName() + "/" + request.getFunctionIdentifier();
        ExecuteAppFunctionResponse response = responses.get(key);
        executor.execute(() -> {
            if (cancellationSignal.isCanceled()) {
                return;
            }
            if (response != null) {
                callback.onResult(response);
            } else {
                callback.onError(new AppFunctionException(AppFunctionException.ERROR_FUNCTION_NOT_FOUND, "No function " + key));
            }
        });
    }
}
