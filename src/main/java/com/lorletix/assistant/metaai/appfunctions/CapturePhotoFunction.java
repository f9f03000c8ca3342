/*
 * Runs the capturePhoto action as a two-step suspendable block. runFunctionWithContext calls
 * invoke with the FunctionContext and its own state, and invoke starts invokeSuspend on the
 * instance that CoroutineUtils.createLambda returns. That step launches a MultiStepCoroutine over
 * the service's appFunctions through CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The value returned, or delivered later on resume, goes back unchanged
 * to the service, which casts it to AssistantActionResult.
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
 * Proxy lambda for capturePhoto. Takes no parameters.
 */
public final class CapturePhotoFunction extends SuspendBody implements BinaryAction {
    public Object L$0;
    /**
     * Step counter: 0 before the launch and 1 after it; any other value makes invokeSuspend throw.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public CapturePhotoFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        CapturePhotoFunction capturePhotoFunction = new CapturePhotoFunction(service, completion);
        capturePhotoFunction.L$0 = value;
        return capturePhotoFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first step always starts with Unit.INSTANCE as its incoming result.
        return ((CapturePhotoFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // appFunctions is null until the service's onCreate has run; in that case this step
            // throws and nothing is launched.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label is set before the launch so a resume takes the label 1 branch and returns the
            // delivered value instead of capturing again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // Among the wrappers built with MultiStepCoroutine.createInstance, the constant 45 is
            // the only argument that differs.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, MultiStepCoroutine.createInstance(functions, null, 45));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
