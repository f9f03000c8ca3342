/*
 * Runs the openInstalledApp action with the package name that runStringFunction read from
 * "packageName". combine3 builds a new instance holding the context in L$0 and the name in L$1,
 * then runs its first step. That step passes a StringArgFunction over appFunctions and the name to
 * CoroutineLauncher.runWithContext on DispatcherHolder.INSTANCE. The result comes back to the
 * service unchanged.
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
 * Proxy lambda for openInstalledApp.
 * Parameter: "packageName" (String)
 */
public final class OpenInstalledAppFunction extends SuspendBody implements TernaryFunction {
    /**
     * FunctionContext from combine3; invokeSuspend clears it.
     */
    public Object L$0;
    /**
     * Package name, cast to String in invokeSuspend; a non-String second argument to combine3
     * fails that cast.
     */
    public Object L$1;
    /**
     * 0 on the first step, 1 once launched; other values are rejected.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenInstalledAppFunction(AssistantAppFunctionService service, Continuation completion) {
        super(3, completion);
        this$0 = service;
    }

    @Override
    public final Object combine3(Object context, Object value, Object continuation) {
        // A fresh instance per call keeps each request's values apart, and its label of 0 makes
        // the call begin at the first step.
        Continuation completion = (Continuation) continuation;
        AssistantAppFunctionService service = this$0;
        OpenInstalledAppFunction block = new OpenInstalledAppFunction(service, completion);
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
            // The unused context reference is dropped before the launch may suspend.
            L$0 = null;
            // Storing label 1 first makes a resume return the delivered value rather than opening
            // the app again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 2 here is what separates this StringArgFunction call from the other
            // string-parameter wrappers, which pass 1, 3 and 4.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, new StringArgFunction(functions, name, null, 2));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
