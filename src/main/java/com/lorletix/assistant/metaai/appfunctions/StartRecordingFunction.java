/*
 * Runs the startRecording action for AssistantAppFunctionService as a two-step block.
 * runFunctionWithContext calls invoke with the FunctionContext and its state, and invoke runs the
 * first step of an instance from CoroutineUtils.createLambda. That step launches a block from
 * AssistantSuspendLambda.newInstance over appFunctions through CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The value returned, at once or on resume, goes back to the service
 * unchanged, and the service casts it to AssistantActionResult.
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
 * Proxy lambda for startRecording. Takes no parameters.
 */
public final class StartRecordingFunction extends SuspendBody implements BinaryAction {
    /**
     * Set from the value passed to create; invokeSuspend never uses it.
     */
    public Object L$0;
    /**
     * 0 before the launch and 1 after it; invokeSuspend throws for any other value.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public StartRecordingFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        StartRecordingFunction startRecordingFunction = new StartRecordingFunction(service, completion);
        startRecordingFunction.L$0 = value;
        return startRecordingFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the first step on that new instance with Unit.INSTANCE as the incoming result.
        return ((StartRecordingFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // A null appFunctions means the service's onCreate has not run; the step throws before
            // any recording starts.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label becomes 1 before the launch, so a resume returns the delivered value instead
            // of starting a second recording.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // Passes the constant 4 to AssistantSuspendLambda.newInstance; the other wrappers
            // built with that factory pass 0 to 3 and 5.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, AssistantSuspendLambda.newInstance(functions, null, 4));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
