/*
 * Runs the openBrowserLink action with the string that runStringFunction read from "browserLink".
 * combine3 builds a fresh instance holding the context in L$0 and the link in L$1, then runs its
 * first step. That step launches a StringArgFunction over appFunctions and the link through
 * CoroutineLauncher.runWithContext on DispatcherHolder.INSTANCE, and returns the result unchanged
 * for the service's AssistantActionResult cast.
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
 * Proxy lambda for openBrowserLink.
 * Parameter: "browserLink" (String)
 */
public final class OpenBrowserLinkFunction extends SuspendBody implements TernaryFunction {
    /**
     * Holds the FunctionContext from combine3 until the first step clears it.
     */
    public Object L$0;
    /**
     * The link value. invokeSuspend casts it to String, so combine3's second argument must be a
     * String.
     */
    public Object L$1;
    /**
     * 0 on the first step and 1 after the launch; other values are rejected.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenBrowserLinkFunction(AssistantAppFunctionService service, Continuation completion) {
        super(3, completion);
        this$0 = service;
    }

    @Override
    public final Object combine3(Object context, Object value, Object continuation) {
        // combine3 does not run this instance itself. Each call gets a new one whose label is
        // still 0, so it always starts at the first step.
        Continuation completion = (Continuation) continuation;
        AssistantAppFunctionService service = this$0;
        OpenBrowserLinkFunction block = new OpenBrowserLinkFunction(service, completion);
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
            String link = (String) L$1;
            AssistantAppFunctions functions = AssistantAppFunctionService.getAppFunctions(this$0);
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // The context is not used by this step, so its reference is dropped before the launch
            // can suspend.
            L$0 = null;
            // Setting label 1 first lets a resume return the delivered value without opening the
            // link again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // StringArgFunction receives the constant 1 here; the other string-parameter wrappers
            // pass 2, 3 and 4.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, new StringArgFunction(functions, link, null, 1));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
