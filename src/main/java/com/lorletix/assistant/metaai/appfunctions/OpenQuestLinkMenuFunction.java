/*
 * Runs the openQuestLinkMenu action for AssistantAppFunctionService. runFunctionWithContext calls
 * invoke with the FunctionContext and its state, and invoke runs the first step of the instance
 * that CoroutineUtils.createLambda returns. That step launches a MultiStepCoroutine built over
 * appFunctions through CoroutineLauncher.runWithContext on DispatcherHolder.INSTANCE. The result,
 * direct or delivered on resume, goes back to the service unchanged, and the service casts it to
 * AssistantActionResult.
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
 * Proxy lambda for openQuestLinkMenu. Takes no parameters.
 */
public final class OpenQuestLinkMenuFunction extends SuspendBody implements BinaryAction {
    /**
     * Set from create's value argument; invokeSuspend never reads it.
     */
    public Object L$0;
    /**
     * Step marker: 0 before launching, 1 afterwards; other values make invokeSuspend throw.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenQuestLinkMenuFunction(AssistantAppFunctionService service, Continuation completion) {
        super(2, completion);
        this$0 = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AssistantAppFunctionService service = this$0;
        OpenQuestLinkMenuFunction openQuestLinkMenuFunction = new OpenQuestLinkMenuFunction(service, completion);
        openQuestLinkMenuFunction.L$0 = value;
        return openQuestLinkMenuFunction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The copy's first step starts with Unit.INSTANCE as its result.
        return ((OpenQuestLinkMenuFunction) CoroutineUtils.createLambda(completion, value, this)).invokeSuspend(Unit.INSTANCE);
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
            // If the service's onCreate has not run, appFunctions is null and this step throws
            // without launching.
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // Setting label 1 before the launch means a resume returns the delivered value instead
            // of opening the menu a second time.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // Passes the constant 49 to MultiStepCoroutine.createInstance; that constant is the
            // only argument that differs from the sibling wrappers using the same factory.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, MultiStepCoroutine.createInstance(functions, null, 49));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
