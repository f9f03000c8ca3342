/*
 * Runs the hideAllApps action for AssistantAppFunctionService in two steps. runFunctionWithContext
 * calls invoke with the FunctionContext and its state, invoke starts the first step on an instance
 * from CoroutineUtils.createLambda, and that step hands a MultiStepCoroutine built over
 * appFunctions to CoroutineLauncher.runWithContext on DispatcherHolder.INSTANCE. Whatever comes
 * back is returned untouched to the service, which expects an AssistantActionResult.
 */
package com.lorletix.assistant.metaai.appfunctions;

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
import app.assistant.MultiStepCoroutine;
import app.assistant.ResultUtils;
import shared.SuspendBody;

/**
 * Proxy lambda for hideAllApps. Takes no parameters.
 */
public final class HideAllAppsFunction extends SuspendBody implements BinaryAction {
    /**
     * Filled by create with its value argument; invokeSuspend never reads it.
     */
    public Object L$0;
    /**
     * 0 on first entry and 1 once the action is launched; invokeSuspend rejects other values.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public HideAllAppsFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        HideAllAppsFunction hideAllAppsFunction = new HideAllAppsFunction(service, completion);
        hideAllAppsFunction.L$0 = value;
        return hideAllAppsFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The fresh instance's first step starts with Unit.INSTANCE.
        return ((HideAllAppsFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // Before the service's onCreate runs, appFunctions is null; the step then throws
            // before any launch.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // Storing label 1 before launching lets a resume return the delivered value instead of
            // hiding the apps a second time.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 46 passed to MultiStepCoroutine.createInstance is what sets this call
            // apart from the other wrappers built with that factory.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, MultiStepCoroutine.createInstance(functions, null, 46));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
