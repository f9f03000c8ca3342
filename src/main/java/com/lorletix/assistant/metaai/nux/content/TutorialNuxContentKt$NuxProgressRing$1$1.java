/*
 * Suspend body that drives an Animatable progress ring in rounds and calls the completion callback
 * after each round. The label field picks the resume point of the state machine. Before every
 * suspension, the animatable, the callback, the round count and the finished rounds are saved in
 * L$0, L$1, I$0 and I$1, so a resumed call can restore them. create copies the captured animatable
 * and callback into a fresh instance, and invoke runs that instance with Unit.
 */
package com.lorletix.assistant.metaai.nux.content;

import app.assistant.BinaryAction;
import app.assistant.CoroutineUtils;
import app.assistant.FloatSupplier;
import app.assistant.ResultUtils;
import app.assistant.StringUtil;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TutorialNuxContentKt$NuxProgressRing$1$1 extends SuspendLambda implements BinaryAction {

    /**
     * I$0 holds the number of rounds (3) and I$1 the rounds finished so far; both survive
     * suspension.
     */
    public int I$0;
    public int I$1;
    public Object L$0;
    public Object L$1;

    /**
     * 0 means a fresh start, 1 resumes after animateTo, 2 after the snap to empty and 3 after the
     * final snap to full; any other value throws.
     */
    public int label;

    public final Animatable $animatedValue;

    public final FloatSupplier $onProgressComplete;


    public TutorialNuxContentKt$NuxProgressRing$1$1(Animatable animated, Continuation $completion,
            FloatSupplier complete) {
        super(2, $completion);
        $animatedValue = animated;
        $onProgressComplete = complete;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Animatable animated = $animatedValue;
        FloatSupplier complete = $onProgressComplete;
        TutorialNuxContentKt$NuxProgressRing$1$1 lambda = new TutorialNuxContentKt$NuxProgressRing$1$1(animated, completion, complete);
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Object object = CoroutineUtils.createLambda(completion, value, this);
        return ((TutorialNuxContentKt$NuxProgressRing$1$1)object).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs the ring animation three times: animates to full over 5 seconds, snaps back to
     * empty and reports completion each round, then leaves the ring full.
     */
    @Override
    public final Object invokeSuspend(Object invoke) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        finished: {
            FloatSupplier cb;
            Animatable animatedValue2;
            int i1;
            int i;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw StringUtil.resumeBeforeInvoke();
                        }
                        // Label 3: the final snap to full has finished, so only a failure check
                        // remains.
                        ResultUtils.throwOnFailure(invoke);
                        return Unit.INSTANCE;
                    }
                    // Label 2: the snap to empty finished while suspended, so the next step is the
                    // callback.
                    i1 = I$1;
                    i = I$0;
                    cb = (FloatSupplier) L$1;
                    animatedValue2 = (Animatable) L$0;
                    ResultUtils.throwOnFailure(invoke);
                } else {
                    // Label 1: the full-length animation finished while suspended, so the snap
                    // back to empty must run before the callback.
                    i1 = I$1;
                    i = I$0;
                    cb = (FloatSupplier) L$1;
                    animatedValue2 = (Animatable) L$0;
                    ResultUtils.throwOnFailure(invoke);
                    Float empty = new Float(0.0F);
                    L$0 = animatedValue2;
                    L$1 = cb;
                    I$0 = i;
                    I$1 = i1;
                    this.label = 2;
                    if (animatedValue2.snapTo(empty, this) == obj) {
                        return obj;
                    }
                }
                cb.invoke();
                // With i = 3, the third callback raises i1 to 3, which leaves the rounds and leads
                // to the final snap to full.
                if (++i1 >= i) {
                    break finished;
                }
            } else {
                ResultUtils.throwOnFailure(invoke);
                animatedValue2 = $animatedValue;
                cb = $onProgressComplete;
                // Three rounds of 5 seconds each, so about 15 seconds pass before the ring is left
                // full.
                i = 3;
                i1 = 0;
            }
            while (true) {
                Float full = new Float(1.0F);
                Easing easing = EasingKt.getLinearEasing();
                // A 5000 ms tween with no delay and linear easing; animateTo starts from the
                // animatable's current velocity.
                TweenSpec spec = new TweenSpec(5000, 0, easing);
                L$0 = animatedValue2;
                L$1 = cb;
                I$0 = i;
                I$1 = i1;
                this.label = 1;
                if (animatedValue2.animateTo(full, spec, animatedValue2.getVelocity(), null, this) == obj) {
                    return obj;
                }
                Float empty = new Float(0.0F);
                L$0 = animatedValue2;
                L$1 = cb;
                I$0 = i;
                I$1 = i1;
                this.label = 2;
                // If the snap suspends, the break leads to returning COROUTINE_SUSPENDED, and
                // resumption comes back with label 2.
                if (animatedValue2.snapTo(empty, this) == obj) {
                    break;
                }
                cb.invoke();
                if (++i1 >= i) {
                    break finished;
                }
            }
            return obj;
        }
        Animatable animated = $animatedValue;
        Float full = new Float(1.0F);
        // The saved references are cleared before the last suspension because no later step reads
        // them.
        L$0 = null;
        L$1 = null;
        this.label = 3;
        if (animated.snapTo(full, this) == obj) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
