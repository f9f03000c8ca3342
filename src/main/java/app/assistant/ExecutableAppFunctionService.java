/*
 * Base for app-function services that run each request as a coroutine. One scope, created on the
 * shared dispatcher when the service is constructed, owns every request's job and is cancelled
 * when the service is destroyed. onExecuteFunction launches a job holding the request, the result
 * receiver, this service and the caller's package. It then links the caller's cancellation signal
 * to that job. Subclasses supply executeFunction.
 */
package app.assistant;

import android.app.appfunctions.AppFunctionService;
import android.app.appfunctions.ExecuteAppFunctionRequest;
import android.content.pm.SigningInfo;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import androidx.appfunctions.AppFunctionService$onExecuteFunction$functionExecutionJob$1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import shared.DispatcherDefaults;
import shared.FunctionRequest;

public abstract class ExecutableAppFunctionService extends AppFunctionService {
    public final CoroutineScope scope;

    public ExecutableAppFunctionService() {
        this.scope = ContextFactory.createScope(DispatcherDefaults.SHARED);
    }

    public abstract Object executeFunction(FunctionRequest request, Continuation continuation);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the scope stops any request jobs still running once the service goes away.
        ContextFactory.cancelScope(null, this.scope);
    }

    @Override
    public final void onExecuteFunction(ExecuteAppFunctionRequest executeAppFunctionRequest, String callingPackage, SigningInfo signingInfo, CancellationSignal cancellationSignal, OutcomeReceiver outcomeReceiver) {
        Checks.checkParamsNotNull(executeAppFunctionRequest, callingPackage);
        Checks.checkArgsNotNull(cancellationSignal, outcomeReceiver);
        Job functionExecutionJob = CoroutineLauncher.launch(new AppFunctionService$onExecuteFunction$functionExecutionJob$1(executeAppFunctionRequest, outcomeReceiver, this, callingPackage, null), scope);
        // Set after the launch, so the listener has the job to cancel.
        cancellationSignal.setOnCancelListener(new CancelJobListener(functionExecutionJob));
    }
}
