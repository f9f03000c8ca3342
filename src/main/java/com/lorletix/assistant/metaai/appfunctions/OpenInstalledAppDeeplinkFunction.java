/*
 * Runs the openInstalledAppDeeplink action with the string that runStringFunction read from
 * "installedAppDeeplink". combine3 puts the context in L$0 and the deep link in L$1 of a new
 * instance and runs its first step. That step launches a StringArgFunction over appFunctions and
 * the link through CoroutineLauncher.runWithContext on DispatcherHolder.INSTANCE. The value
 * returned from the launch, or delivered on resume, is returned as it is.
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
 * Proxy lambda for openInstalledAppDeeplink.
 * Parameter: "installedAppDeeplink" (String)
 */
public final class OpenInstalledAppDeeplinkFunction extends SuspendBody implements TernaryFunction {
    /**
     * The FunctionContext given to combine3; it is cleared once the first step starts.
     */
    public Object L$0;
    /**
     * The deep link, which is cast to String in invokeSuspend, so the value passed to combine3 has
     * to be a String.
     */
    public Object L$1;
    /**
     * Step counter: 0 before the launch, 1 after it.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenInstalledAppDeeplinkFunction(AssistantAppFunctionService service, Continuation completion) {
        super(3, completion);
        this$0 = service;
    }

    @Override
    public final Object combine3(Object context, Object value, Object continuation) {
        // Each combine3 call builds a new instance whose label is 0, so every call starts at the
        // first step.
        Continuation completion = (Continuation) continuation;
        AssistantAppFunctionService service = this$0;
        OpenInstalledAppDeeplinkFunction block = new OpenInstalledAppDeeplinkFunction(service, completion);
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
            String deeplink = (String) L$1;
            AssistantAppFunctions functions = AssistantAppFunctionService.getAppFunctions(this$0);
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // The context is released before the launch, since this step never uses it.
            L$0 = null;
            // With label 1 stored first, a resume returns the delivered value and does not open
            // the deep link again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // This wrapper passes the constant 3 to StringArgFunction; the other string-parameter
            // wrappers use 1, 2 and 4.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, new StringArgFunction(functions, deeplink, null, 3));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
