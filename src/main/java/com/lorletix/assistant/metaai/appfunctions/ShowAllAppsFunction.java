/*
 * Runs the showAllApps action for AssistantAppFunctionService. runFunctionWithContext calls invoke
 * with the FunctionContext and its state, and invoke runs the first step on the instance that
 * CoroutineUtils.createLambda returns. That step hands a block from
 * AssistantSuspendLambda.newInstance over appFunctions to CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The launch's value, returned directly or delivered later, is passed
 * back unchanged for the service's AssistantActionResult cast.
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
 * Proxy lambda for showAllApps. Takes no parameters.
 */
public final class ShowAllAppsFunction extends SuspendBody implements BinaryAction {
    /**
     * Receives the value given to create; invokeSuspend does not read it.
     */
    public Object L$0;
    /**
     * Step counter: 0 before the launch, 1 afterwards; other values are rejected.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public ShowAllAppsFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        ShowAllAppsFunction showAllAppsFunction = new ShowAllAppsFunction(service, completion);
        showAllAppsFunction.L$0 = value;
        return showAllAppsFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first step always runs with Unit.INSTANCE as the incoming result.
        return ((ShowAllAppsFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // appFunctions is null until the service's onCreate runs; then this step throws and
            // shows nothing.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label is set to 1 first so a resume returns the delivered value instead of launching
            // the action again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 3 is what sets this call apart from the other
            // AssistantSuspendLambda.newInstance wrappers, which pass 0 to 2, 4 and 5.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, AssistantSuspendLambda.newInstance(functions, null, 3));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
