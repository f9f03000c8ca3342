/*
 * Runs the powerOff action for AssistantAppFunctionService. runFunctionWithContext calls invoke
 * with the FunctionContext and its own state, and invoke runs the first step on the instance that
 * CoroutineUtils.createLambda returns. That step passes a block from
 * AssistantSuspendLambda.newInstance over appFunctions to CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The result, immediate or delivered on resume, is handed back
 * unchanged to the service, which casts it to AssistantActionResult.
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
 * Proxy lambda for powerOff. Takes no parameters.
 */
public final class PowerOffFunction extends SuspendBody implements BinaryAction {
    /**
     * Set by create from its value; invokeSuspend ignores it.
     */
    public Object L$0;
    /**
     * Tracks progress: 0 before the launch, 1 after; other values make invokeSuspend throw.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public PowerOffFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        PowerOffFunction powerOffFunction = new PowerOffFunction(service, completion);
        powerOffFunction.L$0 = value;
        return powerOffFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starts the new instance's first step with Unit.INSTANCE as the incoming result.
        return ((PowerOffFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // A null appFunctions means onCreate has not run; the step throws and powers nothing
            // off.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // Because label becomes 1 before the launch, a resume returns the delivered value and
            // does not start the power-off a second time.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // AssistantSuspendLambda.newInstance receives the constant 1 here; its other callers
            // pass 0 and 2 to 5.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, AssistantSuspendLambda.newInstance(functions, null, 1));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
