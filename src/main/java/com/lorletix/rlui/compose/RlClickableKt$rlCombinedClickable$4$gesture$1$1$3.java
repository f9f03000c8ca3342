/*
 * A three-argument suspend lambda that runs a PressGestureBlock through
 * ContextFactory.withContext, but only when its captured enabled flag is true. The block gets the
 * gesture scope, the pointer offset, the interaction source and the pressed-interaction state.
 * combine3 builds a fresh instance for each call, loads the arguments into it and starts
 * invokeSuspend. invokeSuspend is a two-state machine driven by label: state 0 does the work, and
 * state 1 only finishes after a resume.
 */
package com.lorletix.rlui.compose;

import app.assistant.ContextFactory;
import common.GestureScope;
import app.assistant.InteractionSource;
import common.PointerOffset;
import common.PressGestureBlock;
import app.assistant.ResultUtils;
import app.assistant.StringUtil;
import app.assistant.TernaryFunction;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RlClickableKt$rlCombinedClickable$4$gesture$1$1$3 extends SuspendLambda implements TernaryFunction {
    /**
     * L$0 holds the GestureScope and J$0 the packed pointer offset; combine3 sets both before
     * invokeSuspend reads them in state 0.
     */
    public Object L$0;
    public long J$0;
    /**
     * label is 0 before the first run and 1 once the press block has been started; invokeSuspend
     * rejects any other value.
     */
    public int label;
    public final boolean $enabled;
    public final InteractionSource $interactionSource;
    public final MutableState $pressedInteraction;

    public RlClickableKt$rlCombinedClickable$4$gesture$1$1$3(InteractionSource interactionSource, MutableState mutableState, Continuation continuation, boolean z) {
        // The 3 is the lambda's arity, matching the three arguments combine3 receives.
        super(3, continuation);
        this.$enabled = z;
        this.$interactionSource = interactionSource;
        this.$pressedInteraction = mutableState;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        long packedValue = ((PointerOffset) obj2).packedValue;
        Continuation continuation = (Continuation) obj3;
        boolean z = this.$enabled;
        InteractionSource interactionSource = this.$interactionSource;
        MutableState mutableState = this.$pressedInteraction;
        // A new instance per call keeps L$0, J$0 and label private to this gesture, so repeated
        // invocations never overwrite each other's state.
        RlClickableKt$rlCombinedClickable$4$gesture$1$1$3 rlClickableKt$rlCombinedClickable$4$gesture$1$1$3 = new RlClickableKt$rlCombinedClickable$4$gesture$1$1$3(interactionSource, mutableState, continuation, z);
        rlClickableKt$rlCombinedClickable$4$gesture$1$1$3.L$0 = obj;
        rlClickableKt$rlCombinedClickable$4$gesture$1$1$3.J$0 = packedValue;
        return rlClickableKt$rlCombinedClickable$4$gesture$1$1$3.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 means the machine was resumed in a state it never
                // sets.
                throw StringUtil.illegalState();
            }
            ResultUtils.throwOnFailure(obj);
        } else {
            ResultUtils.throwOnFailure(obj);
            GestureScope gestureScope = (GestureScope) this.L$0;
            long j = this.J$0;
            boolean z = this.$enabled;
            InteractionSource interactionSource = this.$interactionSource;
            MutableState mutableState = this.$pressedInteraction;
            if (z) {
                // label is set before the call so that, if the call suspends, the later resume
                // enters the label 1 branch instead of starting the block a second time.
                this.label = 1;
                // If withContext returns the suspended marker, it is passed straight up.
                // Otherwise, as in the disabled case, control falls through and the lambda
                // completes with Unit.
                if (ContextFactory.withContext(this, new PressGestureBlock(gestureScope, interactionSource, mutableState, null, j)) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
