/*
 * Runs the togglePassthrough action with the boolean that runBooleanFunction read from
 * "passthrough". combine3 converts the value with BoolOps.toBoolean and stores it in Z$0 of a new
 * instance, with the context in L$0, then runs the first step. That step launches a
 * BooleanArgFunction over appFunctions and the flag through CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE, and returns the result unchanged.
 */
package com.lorletix.assistant.metaai.appfunctions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.assistant.BoolOps;
import shared.BooleanArgFunction;
import app.assistant.CoroutineLauncher;
import shared.DispatcherDefaults;
import shared.DispatcherHolder;
import app.assistant.Errors;
import shared.ExceptionFactory;
import app.assistant.ResultUtils;
import shared.SuspendBody;
import app.assistant.TernaryFunction;

/**
 * Proxy lambda for togglePassthrough.
 * Parameter: "passthrough" (bool)
 */
public final class TogglePassthroughFunction extends SuspendBody implements TernaryFunction {
    /**
     * The FunctionContext from combine3; this wrapper never clears it.
     */
    public Object L$0;
    /**
     * The requested state kept as a primitive boolean. It is false when the request held the key
     * with a null value.
     */
    public boolean Z$0;
    /**
     * 0 before the launch, 1 after; any other value is rejected.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public TogglePassthroughFunction(AssistantAppFunctionService service, Continuation completion) {
        super(3, completion);
        this$0 = service;
    }

    @Override
    public final Object combine3(Object context, Object value, Object continuation) {
        // runBooleanFunction passes a Boolean here, and it is unboxed before a new instance is
        // built.
        boolean enabled = BoolOps.toBoolean(value);
        Continuation completion = (Continuation) continuation;
        AssistantAppFunctionService service = this$0;
        TogglePassthroughFunction block = new TogglePassthroughFunction(service, completion);
        block.L$0 = context;
        block.Z$0 = enabled;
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
            boolean enabled = Z$0;
            AssistantAppFunctions functions = AssistantAppFunctionService.getAppFunctions(this$0);
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label 1 is stored before the launch so a resume returns the delivered value instead
            // of toggling again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // BooleanArgFunction receives the constant 1 together with the flag; this is the only
            // boolean-parameter wrapper.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, new BooleanArgFunction(functions, null, 1, enabled));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
