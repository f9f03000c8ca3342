/*
 * Runs the openWifiSettings action for AssistantAppFunctionService as a two-step suspendable
 * block. runFunctionWithContext calls invoke with the FunctionContext and its state, and invoke
 * starts the first step on an instance from CoroutineUtils.createLambda. That step hands a block
 * from AssistantSuspendLambda.newInstance over appFunctions to CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The returned value is passed back unchanged for the service to treat
 * as an AssistantActionResult.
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
 * Proxy lambda for openWifiSettings. Takes no parameters.
 */
public final class OpenWifiSettingsFunction extends SuspendBody implements BinaryAction {
    /**
     * Receives create's value argument; invokeSuspend does not use it.
     */
    public Object L$0;
    /**
     * 0 before the launch and 1 after; anything else is rejected by invokeSuspend.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenWifiSettingsFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        OpenWifiSettingsFunction openWifiSettingsFunction = new OpenWifiSettingsFunction(service, completion);
        openWifiSettingsFunction.L$0 = value;
        return openWifiSettingsFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first step always receives Unit.INSTANCE as its incoming result.
        return ((OpenWifiSettingsFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // appFunctions is null until the service's onCreate runs; this step then throws and
            // launches nothing.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label is moved to 1 first so a resume returns the delivered value instead of opening
            // the settings again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 0 passed to AssistantSuspendLambda.newInstance is the only argument
            // that differs from the other wrappers built with that factory, which pass 1 to 5.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, AssistantSuspendLambda.newInstance(functions, null, 0));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
