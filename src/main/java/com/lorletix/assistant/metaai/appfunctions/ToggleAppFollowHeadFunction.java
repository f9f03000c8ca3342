/*
 * Runs the toggleAppFollowHead action with the package name that runStringFunction read from
 * "packageName", the same key openInstalledApp uses. combine3 builds a new instance holding the
 * context in L$0 and the name in L$1, then runs its first step. That step launches a
 * StringArgFunction over appFunctions and the name through CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE, and returns the result unchanged.
 */
package com.lorletix.assistant.metaai.appfunctions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.assistant.CoroutineLauncher;
import shared.DispatcherDefaults;
import shared.DispatcherHolder;
import app.assistant.Errors;
import shared.ExceptionFactory;
import app.assistant.ResultUtils;
import shared.StringArgFunction;
import shared.SuspendBody;
import app.assistant.TernaryFunction;

/**
 * Proxy lambda for toggleAppFollowHead.
 * Parameter: "packageName" (String)
 */
public final class ToggleAppFollowHeadFunction extends SuspendBody implements TernaryFunction {
    /**
     * FunctionContext from combine3; the first step clears it.
     */
    public Object L$0;
    /**
     * The package name, cast to String in invokeSuspend, so combine3's second argument must be a
     * String.
     */
    public Object L$1;
    /**
     * 0 on the first step, 1 after the launch; other values make invokeSuspend throw.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public ToggleAppFollowHeadFunction(AssistantAppFunctionService service, Continuation completion) {
        super(3, completion);
        this$0 = service;
    }

    @Override
    public final Object combine3(Object context, Object value, Object continuation) {
        // Every call works on a new instance with label 0, so it always begins at the first step.
        Continuation completion = (Continuation) continuation;
        AssistantAppFunctionService service = this$0;
        ToggleAppFollowHeadFunction block = new ToggleAppFollowHeadFunction(service, completion);
        block.L$0 = context;
        block.L$1 = value;
        return block.invokeSuspend(Unit.INSTANCE);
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
            String name = (String) L$1;
            AssistantAppFunctions functions = AssistantAppFunctionService.getAppFunctions(this$0);
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // This step does not use the context, so the reference is dropped before the launch
            // can suspend.
            L$0 = null;
            // Storing label 1 first lets a resume return the delivered value without toggling a
            // second time.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 4 passed to StringArgFunction distinguishes this call from the other
            // string-parameter wrappers, which pass 1, 2 and 3.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, new StringArgFunction(functions, name, null, 4));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
