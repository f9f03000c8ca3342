/* Stand-in for outside code (androidx.appfunctions.AppFunctionService, the job its onExecuteFunction launches): the androidx appfunctions library is not served. */
package androidx.appfunctions;

import android.app.appfunctions.AppFunctionException;
import android.app.appfunctions.ExecuteAppFunctionRequest;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.os.Bundle;
import android.os.OutcomeReceiver;

import app.assistant.AppFunctionData;
import app.assistant.ExecutableAppFunctionService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import shared.FunctionExecutionException;
import shared.FunctionFailure;
import shared.FunctionOutput;
import shared.FunctionRequest;

/**
 * One platform execute call: turns the platform request into a FunctionRequest (parameters and the
 * extras bundle "androidXAppfunctionsExtraParameters"), awaits the service's executeFunction, and
 * hands the platform form of its answer, or of its error, to the caller's receiver. An error that
 * is not a FunctionFailure is reported as ERROR_APP_UNKNOWN_ERROR.
 */
public final class AppFunctionService$onExecuteFunction$functionExecutionJob$1 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    private final ExecuteAppFunctionRequest request;
    private final OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> callback;
    private final ExecutableAppFunctionService service;
    private final String callingPackage;
    private int label;

    public AppFunctionService$onExecuteFunction$functionExecutionJob$1(ExecuteAppFunctionRequest request,
            OutcomeReceiver callback, ExecutableAppFunctionService service, String callingPackage,
            Continuation completion) {
        super(2, completion);
        this.request = request;
        this.callback = callback;
        this.service = service;
        this.callingPackage = callingPackage;
    }

    @Override
    public Continuation create(Object receiver, Continuation completion) {
        return new AppFunctionService$onExecuteFunction$functionExecutionJob$1(request, callback, service,
                callingPackage, completion);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((AppFunctionService$onExecuteFunction$functionExecutionJob$1) create(receiver, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                Bundle parameterExtras = request.getExtras().getBundle("androidXAppfunctionsExtraParameters");
                FunctionRequest functionRequest = new FunctionRequest(request.getFunctionIdentifier(),
                        new AppFunctionData(request.getParameters(),
                                parameterExtras != null ? parameterExtras : Bundle.EMPTY, null));
                label = 1;
                result = service.executeFunction(functionRequest, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            callback.onResult(((FunctionOutput) result).toPlatformResponse());
        } catch (FunctionFailure e) {
            callback.onError(e.toPlatformException());
        } catch (Exception e) {
            callback.onError(new FunctionExecutionException(e.getMessage()).toPlatformException());
        }
        return Unit.INSTANCE;
    }
}
