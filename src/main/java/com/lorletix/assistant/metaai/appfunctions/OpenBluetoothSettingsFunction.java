/*
 * Runs the openBluetoothSettings action for AssistantAppFunctionService. runFunctionWithContext
 * calls invoke with the FunctionContext and its own state. invoke obtains an instance through
 * CoroutineUtils.createLambda and starts its first step, which passes a MultiStepCoroutine over
 * appFunctions to CoroutineLauncher.runWithContext on DispatcherHolder.INSTANCE. The value from
 * that launch, whether returned at once or delivered on resume, is passed back unchanged for the
 * service to cast to AssistantActionResult.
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
 * Proxy lambda for openBluetoothSettings. Takes no parameters.
 */
public final class OpenBluetoothSettingsFunction extends SuspendBody implements BinaryAction {
    /**
     * Set by create from its value argument and never read by invokeSuspend.
     */
    public Object L$0;
    /**
     * Tracks the step: 0 before launching and 1 after; anything else makes invokeSuspend throw.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenBluetoothSettingsFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        OpenBluetoothSettingsFunction openBluetoothSettingsFunction = new OpenBluetoothSettingsFunction(service, completion);
        openBluetoothSettingsFunction.L$0 = value;
        return openBluetoothSettingsFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs that instance's first step with Unit.INSTANCE as the incoming result.
        return ((OpenBluetoothSettingsFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // A null appFunctions means onCreate has not run yet; the step throws and opens
            // nothing.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label moves to 1 before the launch, so resuming returns the delivered value instead
            // of launching the settings action again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // Uses MultiStepCoroutine.createInstance with the constant 47; only that constant
            // differs from the sibling wrappers built with the same factory.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, MultiStepCoroutine.createInstance(functions, null, 47));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
