/*
 * Runs the openMediaInHorizonTV action with the long that runLongFunction read from "mediaIdKey".
 * combine3 converts the boxed value with CommonUtils.toLong and stores it in J$0 of a new
 * instance, with the context in L$0, then runs its first step. That step launches a
 * LongArgFunction over appFunctions and the id through CoroutineLauncher.runWithContext on
 * DispatcherHolder.INSTANCE. The result is returned unchanged for the service's cast.
 */
package com.lorletix.assistant.metaai.appfunctions;

import app.assistant.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.assistant.CoroutineLauncher;
import shared.DispatcherDefaults;
import shared.DispatcherHolder;
import app.assistant.Errors;
import shared.ExceptionFactory;
import shared.LongArgFunction;
import app.assistant.ResultUtils;
import shared.SuspendBody;
import app.assistant.TernaryFunction;

/**
 * Proxy lambda for openMediaInHorizonTV.
 * Parameter: "mediaIdKey" (Long)
 */
public final class OpenMediaInHorizonTvFunction extends SuspendBody implements TernaryFunction {
    /**
     * The media id kept as a primitive long, so the first step reads it without unboxing.
     */
    public long J$0;
    /**
     * The FunctionContext from combine3; unlike the string wrappers, this one does not clear it.
     */
    public Object L$0;
    /**
     * 0 before the launch, 1 after; invokeSuspend rejects other values.
     */
    public int label;
    public final AssistantAppFunctionService this$0;

    public OpenMediaInHorizonTvFunction(AssistantAppFunctionService service, Continuation completion) {
        super(3, completion);
        this$0 = service;
    }

    @Override
    public final Object combine3(Object context, Object value, Object continuation) {
        // The runLongFunction helper passes a Long here, and the conversion happens before a new
        // instance is made.
        long mediaId = CommonUtils.toLong(value);
        Continuation completion = (Continuation) continuation;
        AssistantAppFunctionService service = this$0;
        OpenMediaInHorizonTvFunction block = new OpenMediaInHorizonTvFunction(service, completion);
        block.L$0 = context;
        block.J$0 = mediaId;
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
            long mediaId = J$0;
            AssistantAppFunctions functions = AssistantAppFunctionService.getAppFunctions(this$0);
            if (functions == null) {
                SuspendBody.failUninitialized();
                throw ExceptionFactory.createAndThrow();
            }
            // label 1 is stored before launching so a resume returns the delivered value instead
            // of opening the media again.
            this.label = 1;
            CoroutineContext dispatcher = DispatcherDefaults.SHARED;
            // The constant 6 is passed to LongArgFunction along with the id; this is the only
            // long-parameter wrapper.
            result = CoroutineLauncher.runWithContext(this, DispatcherHolder.INSTANCE, new LongArgFunction(functions, null, 6, mediaId));
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
