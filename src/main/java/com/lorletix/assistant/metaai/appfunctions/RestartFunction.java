/*
 * Runs the restart action for AssistantAppFunctionService. runFunctionWithContext calls invoke
 * with the FunctionContext and its state, and invoke starts the first step of an instance obtained
 * from CoroutineUtils.createLambda. That step launches a block from
 * AssistantSuspendLambda.newInstance over appFunctions through CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The value that comes back is returned as it is, and the service
 * expects an AssistantActionResult.
 */
package com.lorletix.assistant.metaai.appfunctions;

import app.assistant.AssistantSuspendLambda;
import app.assistant.BinaryAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.assistant.CoroutineLauncher;
import app.assistant.CoroutineUtils;
import shared.DispatcherDefaults;
import shared.DispatcherHolder;
import app.assistant.Errors;
import shared.ExceptionFactory;
import app.assistant.ResultUtils;
import shared.SuspendBody;

/**
 * Proxy lambda for restart. Takes no parameters.
 */
public final class RestartFunction extends SuspendBody implements BinaryAction {
    /**
     * Holds create's value argument; invokeSuspend never reads it.
     */
    public Object L$0;
    /**
     * 0 until the action is launched, then 1; any other value makes invokeSuspend throw.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public RestartFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        RestartFunction restartFunction = new RestartFunction(service, completion);
        restartFunction.L$0 = value;
        return restartFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first step runs on that instance with Unit.INSTANCE as its result.
        return ((RestartFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw Errors.illegalResume();
            }
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            AssistantAppFunctions functions = AssistantAppFunctionService.getAppFunctions(this$0);
            // Before onCreate fills appFunctions it is null; this step then throws instead of
            // launching the restart.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // Storing label 1 before the launch means resuming returns the delivered value rather
            // than requesting a second restart.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 2 is the only argument that differs from the other
            // AssistantSuspendLambda.newInstance callers, which pass 0, 1 and 3 to 5.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, AssistantSuspendLambda.newInstance(functions, null, 2));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
