/*
 * Runs the stopRecording action for AssistantAppFunctionService. runFunctionWithContext calls
 * invoke with the FunctionContext and its own state, and invoke starts the first step of the
 * instance that CoroutineUtils.createLambda returns. That step passes a block from
 * AssistantSuspendLambda.newInstance over appFunctions to CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The result, direct or delivered on resume, is returned unchanged for
 * the service to cast to AssistantActionResult.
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
 * Proxy lambda for stopRecording. Takes no parameters.
 */
public final class StopRecordingFunction extends SuspendBody implements BinaryAction {
    /**
     * Filled by create with its value; invokeSuspend does not read it.
     */
    public Object L$0;
    /**
     * 0 before launching, 1 after; invokeSuspend rejects any other value.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public StopRecordingFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        StopRecordingFunction stopRecordingFunction = new StopRecordingFunction(service, completion);
        stopRecordingFunction.L$0 = value;
        return stopRecordingFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first step always receives Unit.INSTANCE as its result.
        return ((StopRecordingFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // If onCreate has not yet set appFunctions, it is null here and the step throws
            // without launching.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // With label stored as 1 before the launch, a resume returns the delivered value and
            // does not send a second stop.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 5 given to AssistantSuspendLambda.newInstance is the only argument that
            // differs from the sibling wrappers, which pass 0 to 4.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, AssistantSuspendLambda.newInstance(functions, null, 5));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
