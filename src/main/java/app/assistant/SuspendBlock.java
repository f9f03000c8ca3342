/*
 * Implements many small coroutine bodies in one class: the variant number fixed at construction
 * picks which body invokeSuspend runs, and three untyped slots hold what that body captured. A
 * caller builds a template instance; invoke, or create followed by invokeSuspend, then copies the
 * captures into a fresh instance bound to a continuation, and for most variants puts the
 * invocation argument into one slot. Each body is a resumable state machine. label records where
 * it suspended, and the slots also hold values needed after resuming. Returning
 * COROUTINE_SUSPENDED hands control back until the continuation calls invokeSuspend again. The
 * bodies cover app-function calls, animation and transition updates, scroll requests, flow and
 * channel collection, a subscriber registry, audio streaming and interaction start-up.
 */
package app.assistant;

import android.app.Application;
import android.content.Intent;
import android.media.AudioAttributes;

import androidx.appfunctions.service.AppFunctionServiceDelegate;
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.runtime.MutableState;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.room.coroutines.Pool;

import com.facebook.hyperthrift.HyperThriftBase;
import com.lorletix.assistant.R;
import com.lorletix.assistant.metaai.audio.AudioStreamPlayer;
import com.lorletix.assistant.metaai.interaction.AttentionUIState;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import com.lorletix.osactionscontext.services.ActionsContextService;
import com.lorletix.osactionscontext.services.utils.AgenticPayloadBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import shared.FunctionRequest;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.sync.Mutex;

/**
 * Implements BinaryAction so a template can be passed wherever a two-argument suspending action is
 * expected; every constructor gives the superclass an arity of 2, the invocation argument plus the
 * continuation.
 */
public final class SuspendBlock extends SuspendLambda implements BinaryAction {
    /**
     * Fixed per instance and carried into each copy made by create; values 0 to 36 select their
     * own body, and any other value runs the last body, which create turns into variant 37.
     */
    public final int variant;
    /**
     * The three slots mean something different for each variant, decided by the constructors and
     * by create; several bodies also overwrite slots with values they must keep across a
     * suspension, so a slot's content depends on both the variant and the label.
     */
    public Object capture1;
    public Object capture2;
    public Object capture3;
    /**
     * Resume point of the state machine: 0 on a fresh instance, and set before each suspending
     * call to the step that should handle its result; a label a body never sets leads to the
     * invalid-resume error.
     */
    public int label;
    /**
     * For variant 8 the action goes to capture1 and logic to capture2; for any other variant (9 in
     * create) logic goes to capture3 instead. Body 8 reads logic from capture2 and body 9 reads it
     * from capture3, so the variant passed here must match the body that will read the slots.
     */
    public SuspendBlock(ScrollingLogic logic, Continuation completion, BinaryAction action, int variant) {
        super(2, completion);
        this.variant = variant;
        if (8 - variant != 0) {
            this.capture3 = logic;
            this.capture1 = action;
        } else {
            this.capture1 = action;
            this.capture2 = logic;
        }
    }

    /**
     * The registry is always stored in capture3; variant 27 puts the callback in capture1 and the
     * type in capture2, and other variants (28) swap those two. Body 27 uses capture2 as the map
     * key and adds capture1, while body 28 looks the set up by capture1 and removes capture2, so
     * each body finds the type and callback where it expects them.
     */
    public SuspendBlock(Callback2 callback, Registry registry, Class type, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.capture3 = registry;
        if (27 - variant != 0) {
            this.capture1 = type;
            this.capture2 = callback;
        } else {
            this.capture2 = type;
            this.capture1 = callback;
        }
    }

    /**
     * Stores first in capture2, second in capture3 and third in capture1. create passes (capture2,
     * capture3, capture1) back into this constructor, so each slot keeps the same content in the
     * copy.
     */
    public SuspendBlock(Object first, Object second, Object third, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.capture3 = second;
        this.capture2 = first;
        this.capture1 = third;
    }

    /**
     * Variant 10 stores node in capture1, function in capture2 and scope in capture3; other
     * variants (11) store function, scope and node in capture1, capture2 and capture3. The casts
     * in create undo the same mapping for each variant.
     */
    public SuspendBlock(PressGestureScopeImpl scope, ListNode node, Continuation completion, TernaryFunction function, int variant) {
        super(2, completion);
        this.variant = variant;
        if (10 - variant != 0) {
            this.capture1 = function;
            this.capture2 = scope;
            this.capture3 = node;
        } else {
            this.capture2 = function;
            this.capture3 = scope;
            this.capture1 = node;
        }
    }

    /**
     * Only capture3 is filled here; variants 5 and 32 are built this way, and for variant 5 create
     * then adds the invocation argument in capture1.
     */
    public SuspendBlock(Object captured, Continuation completion, int variant, int tag) {
        super(2, completion);
        this.variant = variant;
        this.capture3 = captured;
    }

    /**
     * Stores first in capture3 and second in capture1, leaving capture2 free. For variants 6, 31,
     * 35 and 37, create then puts the invocation argument into capture2; variant 23 leaves it
     * empty until its body uses it as storage.
     */
    public SuspendBlock(Object first, Continuation completion, Object second, int variant) {
        super(2, completion);
        this.variant = variant;
        this.capture3 = first;
        this.capture1 = second;
    }

    /**
     * Fills capture1 and capture2. For variants 1, 12, 14 to 18 and 25, create then puts the
     * invocation argument into capture3; variant 24 leaves capture3 empty until its body stores
     * the ref there.
     */
    public SuspendBlock(Object first, Object second, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.capture1 = first;
        this.capture2 = second;
    }

    /**
     * Only capture1 is filled; variants 2 and 19 use this constructor and read nothing else when
     * they start.
     */
    public SuspendBlock(Object captured, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.capture1 = captured;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.variant) {
            case 0:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 0);
            case 1: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 1);
                block.capture3 = value;
                return block;
            }
            case 2:
                return new SuspendBlock(this.capture1, completion, 2);
            case 3:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 3);
            case 4:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 4);
            case 5: {
                // Body 5 reads capture1 as the target Float, so the argument passed to invoke
                // becomes the animation target; a null argument makes body 5 return without
                // animating.
                SuspendBlock block = new SuspendBlock(this.capture3, completion, 5, 42);
                block.capture1 = value;
                return block;
            }
            case 6: {
                SuspendBlock block = new SuspendBlock(this.capture3, completion, this.capture1, 6);
                block.capture2 = value;
                return block;
            }
            case 7:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 7);
            case 8: {
                // Variant 8 keeps logic in capture2 and the action in capture1 (see the first
                // constructor), so the copy gets them back in the same slots.
                BinaryAction action = (BinaryAction) this.capture1;
                SuspendBlock block = new SuspendBlock((ScrollingLogic) this.capture2, completion, action, 8);
                block.capture3 = value;
                return block;
            }
            case 9: {
                // Variant 9 keeps logic in capture3; the argument goes to capture2, where body 9
                // reads it as the new outer scope.
                ScrollingLogic logic = (ScrollingLogic) this.capture3;
                SuspendBlock block = new SuspendBlock(logic, completion, (BinaryAction) this.capture1, 9);
                block.capture2 = value;
                return block;
            }
            case 10:
                // Variant 10 keeps scope in capture3, node in capture1 and function in capture2;
                // passing them in constructor order rebuilds that layout.
                return new SuspendBlock((PressGestureScopeImpl) this.capture3, (ListNode) this.capture1, completion, (TernaryFunction) this.capture2, 10);
            case 11:
                return new SuspendBlock((PressGestureScopeImpl) this.capture2, (ListNode) this.capture3, completion, (TernaryFunction) this.capture1, 11);
            case 12: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 12);
                block.capture3 = value;
                return block;
            }
            case 13:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 13);
            case 14: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 14);
                block.capture3 = value;
                return block;
            }
            case 15: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 15);
                block.capture3 = value;
                return block;
            }
            case 16: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 16);
                block.capture3 = value;
                return block;
            }
            case 17: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 17);
                block.capture3 = value;
                return block;
            }
            case 18: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 18);
                block.capture3 = value;
                return block;
            }
            case 19:
                return new SuspendBlock(this.capture1, completion, 19);
            case 20:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 20);
            case 21:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 21);
            case 22:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 22);
            case 23:
                return new SuspendBlock(this.capture3, completion, this.capture1, 23);
            case 24:
                return new SuspendBlock(this.capture1, this.capture2, completion, 24);
            case 25: {
                SuspendBlock block = new SuspendBlock(this.capture1, this.capture2, completion, 25);
                block.capture3 = value;
                return block;
            }
            case 26:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 26);
            case 27:
                // For 27, capture1 holds the callback and capture2 the type, so the constructor
                // puts them back into those slots.
                return new SuspendBlock((Callback2) this.capture1, (Registry) this.capture3, (Class) this.capture2, completion, 27);
            case 28:
                // For 28 the two slots are swapped, so the casts are swapped too.
                return new SuspendBlock((Callback2) this.capture2, (Registry) this.capture3, (Class) this.capture1, completion, 28);
            case 29:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 29);
            case 30:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 30);
            case 31: {
                SuspendBlock block = new SuspendBlock(this.capture3, completion, this.capture1, 31);
                block.capture2 = value;
                return block;
            }
            case 32:
                return new SuspendBlock(this.capture3, completion, 32, 42);
            case 33:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 33);
            case 34:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 34);
            case 35: {
                SuspendBlock block = new SuspendBlock(this.capture3, completion, this.capture1, 35);
                block.capture2 = value;
                return block;
            }
            case 36:
                return new SuspendBlock(this.capture2, this.capture3, this.capture1, completion, 36);
            default: {
                // Any variant without its own case becomes variant 37 in the copy, and that
                // variant runs the default body.
                SuspendBlock block = new SuspendBlock(this.capture3, completion, this.capture1, 37);
                block.capture2 = value;
                return block;
            }
        }
    }

    /**
     * Variants 2, 19 and 32 build the fresh instance themselves and ignore coroutineScope, which
     * their bodies never read. All other variants go through create(coroutineScope, completion)
     * and run the instance it returns.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        switch (this.variant) {
            case 2:
                SuspendBlock block = new SuspendBlock(this.capture1, (Continuation) completion, 2);
                // The fresh instance is started with Unit as its first result, so its label-0 step
                // finds no failure to rethrow.
                return block.invokeSuspend(Unit.INSTANCE);
            case 19:
                SuspendBlock cont = new SuspendBlock(this.capture1, (Continuation) completion, 19);
                return cont.invokeSuspend(Unit.INSTANCE);
            case 32:
                return new SuspendBlock(this.capture3, (Continuation) completion, 32, 42).invokeSuspend(Unit.INSTANCE);
            case 35:
            case 36:
            case 37:
                SuspendBlock cont2 = (SuspendBlock) create(coroutineScope, (Continuation) completion);
                return cont2.invokeSuspend(Unit.INSTANCE);
            default:
                SuspendBlock cont3 = (SuspendBlock) create(coroutineScope, (Continuation) completion);
                return cont3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Every body runs inside this try. rethrow hands the throwable on unchanged, so any
        // failure leaves invokeSuspend unwrapped, whatever its type.
        try {
            switch (this.variant) {
                case 0: {
                    // Body 0 calls an app function through the delegate's aggregated invoker and
                    // returns that call's result as the block's own value: either directly, or
                    // after a suspension as $result on resume.
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            AppFunctionServiceDelegate appFunctionServiceDelegate = (AppFunctionServiceDelegate) this.capture3;
                            AggregatedAppFunctionInvoker aggregatedAppFunctionInvoker = appFunctionServiceDelegate.aggregatedInvoker;
                            FunctionCallback callback = new FunctionCallback(appFunctionServiceDelegate);
                            // From the request in capture2 only the function identifier is sent;
                            // the argument map in capture1 is passed along as it is.
                            String str = ((FunctionRequest) this.capture2).functionIdentifier;
                            Map map = (Map) this.capture1;
                            // label is set before the call so that, if the invoker suspends, the
                            // resume lands in case 1, which returns the delivered value.
                            this.label = 1;
                            Object invokeResult = aggregatedAppFunctionInvoker.unsafeInvoke(callback, str, map, this);
                            if (invokeResult == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            return invokeResult;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            return $result;
                        default:
                            // StringUtil.invalidResume builds the error thrown when label holds a
                            // value this body never sets; the same check closes every body.
                            throw StringUtil.invalidResume();
                    }
                }
                case 1: {
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object scope = this.capture3;
                            Object obj = this.capture1;
                            // Snapshot reads of capture1 become a flow, which is collected with a
                            // collector over capture1, the argument in capture3 and capture2; the
                            // body returns Unit only once that collection ends.
                            Flow flow = SnapshotStateKt.snapshotFlow(SnapshotReader.of(obj, 6));
                            SuspendLambdaA collector = new SuspendLambdaA(this.capture1, scope, this.capture2, 0);
                            this.label = 1;
                            Object flowResult = flow.collect(collector, this);
                            if (flowResult == coroutineSingletons2) {
                                return coroutineSingletons2;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Body 2 completes a seek. It starts observing the total duration and takes
                    // the composition-continuation mutex, then moves currentState to targetState,
                    // and it releases the mutex on both the normal and the failing path.
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    SeekableTransitionState transitionState;
                    Mutex lock;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            SeekableTransitionState seekableTransitionState = (SeekableTransitionState) this.capture1;
                            // Observes the reads of the total duration (the library's shared
                            // snapshot observer, with its total-duration-changed callback).
                            seekableTransitionState.observeTotalDuration$animation_core();
                            transitionState = (SeekableTransitionState) this.capture1;
                            lock = transitionState.getCompositionContinuationMutex$animation_core();
                            // The mutex and the transition state are saved in capture2 and
                            // capture3 before lock may suspend, because locals do not survive a
                            // suspension; case 1 reads them back.
                            this.capture2 = lock;
                            this.capture3 = transitionState;
                            this.label = 1;
                            // The lock is taken with no owner token, and both unlock calls below
                            // pass null as well.
                            if (lock.lock(null, this) == coroutineSingletons3) {
                                return coroutineSingletons3;
                            }
                            break;
                        case 1:
                            transitionState = (SeekableTransitionState) this.capture3;
                            lock = (Mutex) this.capture2;
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    Unit unit;
                    try {
                        // currentState is updated before the pending compositionContinuation is resumed. It is
                        // cleared afterwards, so this code resumes that continuation at most once.
                        transitionState.setCurrentState$animation_core(transitionState.getTargetState());
                        Continuation continuation = transitionState.getCompositionContinuation$animation_core();
                        if (continuation != null) {
                            // The pending continuation is resumed with the target state while the
                            // mutex is still held.
                            continuation.resumeWith(transitionState.getTargetState());
                        }
                        transitionState.setCompositionContinuation$animation_core(null);
                        unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Releasing the mutex before rethrowing keeps a failure here from leaving
                        // it locked for the next caller.
                        lock.unlock(null);
                        throw th;
                    }
                    lock.unlock(null);
                    return unit;
                }
                case 3: {
                    // Body 3 emits capture1 into the interaction source held in capture3, then
                    // disposes the handle in capture2 if there is one. The handle is disposed only
                    // after a successful emit: if emit throws, cancellation included, the handle
                    // is not disposed here.
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            InteractionSource interactionSource = (InteractionSource) this.capture3;
                            Object event = this.capture1;
                            this.label = 1;
                            if (interactionSource.emit(event, this) == coroutineSingletons4) {
                                return coroutineSingletons4;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    DisposableHandle providerCancel = (DisposableHandle) this.capture2;
                    if (providerCancel != null) {
                        providerCancel.dispose();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Same steps as body 3 with the slots moved: the event is in capture2 and the
                    // handle in capture1.
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            InteractionSource interactionSource2 = (InteractionSource) this.capture3;
                            Object interactionEvent = this.capture2;
                            this.label = 1;
                            if (interactionSource2.emit(interactionEvent, this) == coroutineSingletons5) {
                                return coroutineSingletons5;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    DisposableHandle providerCancel2 = (DisposableHandle) this.capture1;
                    if (providerCancel2 != null) {
                        providerCancel2.dispose();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Body 5 plays a repeating animation on the config's Animatable: it snaps to
                    // 0, animates to the target, then snaps back to 0. Label 1 follows the first
                    // snap, 2 the animateTo call, 3 the final snap, and 4 the reset snap that
                    // follows a failure.
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int state = this.label;
                    // Label 3 means the final snap has finished, so only a failure delivered with
                    // its result remains to be checked.
                    if (state == 3) {
                        ResultUtils.throwOnFailure($result);
                        return Unit.INSTANCE;
                    }
                    // Apart from 0 to 3, the only label this body sets is 4, before the reset snap
                    // that follows a failed animation.
                    if (state != 0 && state != 1 && state != 2) {
                        // Resumed after resetting the state flow on failure: rethrow the stored failure.
                        Throwable pending = (Throwable) this.capture1;
                        ResultUtils.throwOnFailure($result);
                        throw pending;
                    }
                    Object target = null;
                    AnimationSpec spec = null;
                    if (state == 0) {
                        ResultUtils.throwOnFailure($result);
                        Float f = (Float) this.capture1;
                        target = f;
                        // A null argument means there is nothing to animate, so the body returns
                        // before any snap.
                        if (target == null) {
                            return Unit.INSTANCE;
                        }
                        AnimationConfig config = (AnimationConfig) this.capture3;
                        int maxCount = config.maxCount;
                        float floatValue = f;
                        int end = config.end;
                        int start = config.start;
                        float initial = config.initial;
                        // The duration in milliseconds is the target divided by the speed |density
                        // * initial| / 1000, rounded up. For example, target 300 with density 2
                        // and initial 30 gives 60 / 1000 = 0.06 per millisecond and 300 / 0.06 =
                        // 5000 ms. A zero density or zero initial makes the divisor zero, so the
                        // quotient is infinite or NaN before it reaches ceilToInt.
                        int ceilToInt = CommonHelpers.ceilToInt(floatValue / (Math.abs(config.density.getDensity() * initial) / 1000.0F));
                        // The tween runs with linear easing for that duration, after a delay of
                        // config.start milliseconds.
                        TweenSpec offset = new TweenSpec(ceilToInt, start, EasingKt.getLinearEasing());
                        // delta works out to start - end; with start 1000 and end 3000 it is
                        // -2000. It is passed as the third argument of both repeat builders.
                        long delta = -(-start + end);
                        Object onOverflow;
                        // A maxCount of Integer.MAX_VALUE selects endless repetition. Any other
                        // count gives a repeatable spec with that many iterations. Both restart
                        // from the beginning on each iteration.
                        if (maxCount == Integer.MAX_VALUE) {
                            onOverflow = AnimationSpecs.infiniteRepeatableSpec(offset, RepeatMode.Restart, delta);
                        } else {
                            onOverflow = AnimationSpecs.repeatableSpec(maxCount, offset, RepeatMode.Restart, delta);
                        }
                        spec = (AnimationSpec) onOverflow;
                        Animatable stateFlow = ((AnimationConfig) this.capture3).stateFlow;
                        Float zero = new Float(0.0F);
                        // Target and spec are saved in capture1 and capture2 because snapTo can
                        // suspend; case 1 reads them back.
                        this.capture1 = target;
                        this.capture2 = spec;
                        this.label = 1;
                        if (stateFlow.snapTo(zero, this) == coroutineSingletons6) {
                            return coroutineSingletons6;
                        }
                    } else if (state == 1) {
                        spec = (AnimationSpec) this.capture2;
                        target = this.capture1;
                        ResultUtils.throwOnFailure($result);
                    }
                    // Failures from animateTo, cancellation included, are caught here so the value
                    // can be reset before they propagate. Failures from the first snap come before
                    // this try and propagate without that reset.
                    Throwable failure = null;
                    try {
                        if (state == 2) {
                            ResultUtils.throwOnFailure($result);
                        } else {
                            Animatable stateFlowHolder = ((AnimationConfig) this.capture3).stateFlow;
                            // Both slots are cleared before the animation starts; capture1 is used
                            // again below to hold a failure across the reset snap.
                            this.capture1 = null;
                            this.capture2 = null;
                            this.label = 2;
                            // The Animatable's current velocity is passed as the initial velocity,
                            // and null means no per-frame callback.
                            if (stateFlowHolder.animateTo(target, spec, stateFlowHolder.getVelocity(), null, this) == coroutineSingletons6) {
                                return coroutineSingletons6;
                            }
                        }
                    } catch (Throwable th4) {
                        failure = th4;
                    }
                    if (failure != null) {
                        Animatable stateFlowHolder2 = ((AnimationConfig) this.capture3).stateFlow;
                        Float f2 = new Float(0.0F);
                        this.capture1 = failure;
                        this.capture2 = null;
                        this.label = 4;
                        // If the reset snap completes without suspending, the failure is thrown at
                        // once; if it suspends, the resume with label 4 throws the failure
                        // instead.
                        if (stateFlowHolder2.snapTo(f2, this) != coroutineSingletons6) {
                            throw failure;
                        }
                        return coroutineSingletons6;
                    }
                    // On success the value goes back to 0 once the animation has ended.
                    Animatable stateFlowHolder3 = ((AnimationConfig) this.capture3).stateFlow;
                    Float f3 = new Float(0.0F);
                    this.label = 3;
                    if (stateFlowHolder3.snapTo(f3, this) == coroutineSingletons6) {
                        return coroutineSingletons6;
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 6 keeps DialogState.isVisible true for as long as the action in
                            // capture1 runs on the argument in capture2. It sets isVisible back to
                            // false on success and on any failure, whether the failure is thrown
                            // at once or delivered on resume.
                            Object value = this.capture2;
                            ((DialogState) this.capture3).isVisible.setValue(Boolean.TRUE);
                            try {
                                BinaryAction action = (BinaryAction) this.capture1;
                                this.label = 1;
                                if (action.invoke(value, this) == coroutineSingletons7) {
                                    return coroutineSingletons7;
                                }
                                break;
                            } catch (Throwable th6) {
                                ((DialogState) this.capture3).isVisible.setValue(Boolean.FALSE);
                                throw th6;
                            }
                        case 1:
                            try {
                                ResultUtils.throwOnFailure($result);
                                break;
                            } catch (Throwable th7) {
                                ((DialogState) this.capture3).isVisible.setValue(Boolean.FALSE);
                                throw th7;
                            }
                        default:
                            throw StringUtil.invalidResume();
                    }
                    ((DialogState) this.capture3).isVisible.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            DialogState dialogState2 = (DialogState) this.capture3;
                            Object dialogHost = dialogState2.host;
                            Object scrollMetrics = dialogState2.scroll;
                            Object gesture = this.capture2;
                            Object obj2 = this.capture1;
                            // A variant-6 template is built with a null completion; it serves only
                            // as the action handed to the request, and create gives each run its
                            // own continuation. capture1 is the action that template wraps,
                            // capture2 is passed as the gesture, and the dialog state supplies the
                            // host and the scroll object.
                            SuspendBlock visibilityBlock = new SuspendBlock(dialogState2, null, obj2, 6);
                            this.label = 1;
                            // The whole request runs through ContextFactory.runInContext; body 7
                            // ends only after that call returns or its suspension resumes.
                            Object contextResult = ContextFactory.runInContext(this, new DialogRequest(gesture, dialogHost, scrollMetrics, null, visibilityBlock));
                            if (contextResult == coroutineSingletons8) {
                                return coroutineSingletons8;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object value = this.capture3;
                            BinaryAction action = (BinaryAction) this.capture1;
                            // RememberHelper.create combines the logic in capture2 with the
                            // argument in capture3, and the action receives that combined object
                            // rather than the bare argument.
                            Object remembered = RememberHelper.create(this.capture2, value, 10);
                            this.label = 1;
                            if (action.invoke(remembered, this) == coroutineSingletons9) {
                                return coroutineSingletons9;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object scrollMetrics = this.capture2;
                            ScrollingLogic logic = (ScrollingLogic) this.capture3;
                            // The outer scroll scope is set before the action runs, so the action
                            // sees the new scope through logic (private fields of the library's
                            // ScrollingLogic).
                            LibraryFields.set(logic, "outerStateScope", scrollMetrics);
                            BinaryAction action = (BinaryAction) this.capture1;
                            this.label = 1;
                            if (action.invoke(LibraryFields.get(logic, "nestedScrollScope"), this) == coroutineSingletons10) {
                                return coroutineSingletons10;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            TernaryFunction function = (TernaryFunction) this.capture2;
                            Object obj3 = this.capture3;
                            // Only the node's position is taken, wrapped in a NodeKey. The
                            // function gets the scope first and that key second, and its result is
                            // dropped, so body 10 returns Unit.
                            NodeKey nodeKey = new NodeKey(((ListNode) this.capture1).position);
                            this.label = 1;
                            Object combined = function.combine3(obj3, nodeKey, this);
                            if (combined == coroutineSingletons11) {
                                return coroutineSingletons11;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            TernaryFunction function2 = (TernaryFunction) this.capture1;
                            Object obj4 = this.capture2;
                            // Same as body 10, with the node in capture3 and the function and
                            // scope in capture1 and capture2.
                            NodeKey nodeKey2 = new NodeKey(((ListNode) this.capture3).position);
                            this.label = 1;
                            Object combined2 = function2.combine3(obj4, nodeKey2, this);
                            if (combined2 == coroutineSingletons12) {
                                return coroutineSingletons12;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Object value;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 12 waits for the job in capture2 to finish and only then calls
                            // the action in capture1 with the argument. The argument is kept in
                            // capture3 across join and cleared before the action call, which
                            // resumes at label 2.
                            value = this.capture3;
                            Job job = (Job) this.capture2;
                            this.capture3 = value;
                            this.label = 1;
                            // join resumes once the job is complete, whether it finished normally,
                            // failed or was cancelled, so the action runs in each of those cases;
                            // if the waiting coroutine itself is cancelled, join throws instead.
                            if (job.join(this) == coroutineSingletons13) {
                                return coroutineSingletons13;
                            }
                            break;
                        case 1:
                            value = this.capture3;
                            ResultUtils.throwOnFailure($result);
                            break;
                        case 2:
                            ResultUtils.throwOnFailure($result);
                            return Unit.INSTANCE;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    BinaryAction action = (BinaryAction) this.capture1;
                    this.capture3 = null;
                    this.label = 2;
                    if (action.invoke(value, this) == coroutineSingletons13) {
                        return coroutineSingletons13;
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 13 asks a scrolling container to bring a region into view and
                            // suspends until that request is served. The bounds come from a
                            // provider built over the requester, the scope and the supplier. If
                            // they are null or already inside the container, the body returns Unit
                            // without suspending.
                            ViewRequester requester = (ViewRequester) this.capture3;
                            Responder responder = requester.responder;
                            SeekableScope seekableScope = (SeekableScope) this.capture2;
                            FloatSupplier supplier = (FloatSupplier) this.capture1;
                            BoundsProvider boundsProvider = new BoundsProvider(requester, seekableScope, supplier);
                            this.label = 1;
                            ScrollCore scrollCore = (ScrollCore) responder;
                            Rect bounds = (Rect) boundsProvider.invoke();
                            if (bounds != null && !ScrollCore.isInView(scrollCore, bounds, scrollCore.containerSize, 0L)) {
                                // The queued request keeps this cancellable continuation over the
                                // block and resumes it when it is served.
                                CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                                continuation.initCancellability();
                                BoundsRequest request = new BoundsRequest(boundsProvider, continuation);
                                RequestQueue queue = scrollCore.requests;
                                Rect requestBounds = (Rect) request.currentBounds.invoke();
                                // Bounds that became null between the two reads resume the
                                // continuation at once, so getResult below returns without
                                // suspending.
                                if (requestBounds == null) {
                                    request.continuation.resumeWith(Unit.INSTANCE);
                                } else {
                                    ((CancellableContinuation) request.continuation).invokeOnCancellation(RememberHelper.create(request, queue, 9));
                                    RequestList requestList = queue.list;
                                    // The scan runs from the last queued request down to index 0.
                                    IntRange range = RangesKt.until(0, requestList.size);
                                    int first = range.getFirst();
                                    int index = range.getLast();
                                    insert: {
                                        if (first <= index) {
                                            while (true) {
                                                Rect otherBounds = (Rect) ((BoundsRequest) requestList.items[index]).currentBounds.invoke();
                                                if (otherBounds != null) {
                                                    Rect intersection = requestBounds.intersect(otherBounds);
                                                    // The new bounds lie inside this request's bounds,
                                                    // because their intersection equals the new bounds,
                                                    // so the new request goes right after it. Example:
                                                    // queued (0,0,100,100) and new (10,10,50,50)
                                                    // intersect to (10,10,50,50), which places the new
                                                    // request after the queued one.
                                                    if (Preconditions2.areEqual(intersection, requestBounds)) {
                                                        requestList.insertAt(index + 1, request);
                                                        break insert;
                                                    }
                                                    // When the new bounds contain the queued ones (their
                                                    // intersection equals the queued bounds), nothing is
                                                    // cancelled and the scan moves on to the next lower
                                                    // index.
                                                    if (!Preconditions2.areEqual(intersection, otherBounds)) {
                                                        CancellationException cancellationException = new CancellationException("bringIntoView call interrupted by a newer, non-overlapping call");
                                                        int last = requestList.size - 1;
                                                        if (last <= index) {
                                                            while (true) {
                                                                ((CancellableContinuation) ((BoundsRequest) requestList.items[index]).continuation).cancel(cancellationException);
                                                                if (last == index) {
                                                                    break;
                                                                }
                                                                last++;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (index == first) {
                                                    break;
                                                }
                                                index--;
                                            }
                                        }
                                        // No queued request contains the new bounds, so it goes to
                                        // the front. Example: queued (0,0,100,100) and new
                                        // (0,0,200,200) intersect to the queued bounds, nothing is
                                        // cancelled, and the new request is inserted at 0.
                                        requestList.insertAt(0, request);
                                    }
                                    // An animation is started only when the container is not
                                    // already animating.
                                    if (!scrollCore.isAnimating) {
                                        ScrollCore.startAnimation(scrollCore, 0L);
                                    }
                                }
                                // getResult returns COROUTINE_SUSPENDED until the request resumes
                                // the continuation. label was set to 1 above, so that resume lands
                                // in case 1.
                                Object requestResult = continuation.getResult();
                                if (requestResult == coroutineSingletons14) {
                                    return coroutineSingletons14;
                                }
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object obj6 = this.capture3;
                            TernaryFunction function3 = (TernaryFunction) this.capture1;
                            Object obj7 = this.capture2;
                            this.label = 1;
                            // Body 14 calls the function in capture1 with the argument (capture3)
                            // first and capture2 second, and drops its result.
                            Object combined3 = function3.combine3(obj6, obj7, this);
                            if (combined3 == coroutineSingletons15) {
                                return coroutineSingletons15;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Bodies 15 to 17 are identical. The argument in capture3 is the scope
                            // the block was invoked with, and the producer in capture1 runs with a
                            // produce-state scope that pairs capture2's MutableState with that
                            // scope's context.
                            CoroutineScope scope = (CoroutineScope) this.capture3;
                            BinaryAction producer = (BinaryAction) this.capture1;
                            MutableState mutableState = (MutableState) this.capture2;
                            CoroutineContext context = scope.getCoroutineContext();
                            Object produceScope = new ProduceStateScopeImpl(mutableState, context);
                            this.label = 1;
                            if (producer.invoke(produceScope, this) == coroutineSingletons16) {
                                return coroutineSingletons16;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Same steps as body 15.
                            CoroutineScope scope = (CoroutineScope) this.capture3;
                            BinaryAction producer = (BinaryAction) this.capture1;
                            MutableState mutableState = (MutableState) this.capture2;
                            CoroutineContext context = scope.getCoroutineContext();
                            Object produceScope = new ProduceStateScopeImpl(mutableState, context);
                            this.label = 1;
                            if (producer.invoke(produceScope, this) == coroutineSingletons17) {
                                return coroutineSingletons17;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Same steps as body 15.
                            CoroutineScope scope = (CoroutineScope) this.capture3;
                            BinaryAction producer = (BinaryAction) this.capture1;
                            MutableState mutableState = (MutableState) this.capture2;
                            CoroutineContext context = scope.getCoroutineContext();
                            Object produceScope = new ProduceStateScopeImpl(mutableState, context);
                            this.label = 1;
                            if (producer.invoke(produceScope, this) == coroutineSingletons18) {
                                return coroutineSingletons18;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object obj8 = this.capture3;
                            // An empty context means no switch: the flow in capture2 is collected
                            // right here, with a collector over the argument. Any other context in
                            // capture1 instead runs a task over the flow and the argument in that
                            // context through runWithContext.
                            if (Preconditions2.areEqual(this.capture1, EmptyCoroutineContext.INSTANCE)) {
                                Flow flow2 = (Flow) this.capture2;
                                SuspendingCollector suspendingCollector = new SuspendingCollector(obj8, 0);
                                this.label = 1;
                                Object collected = flow2.collect(suspendingCollector, this);
                                if (collected == coroutineSingletons19) {
                                    return coroutineSingletons19;
                                }
                                break;
                            } else {
                                CoroutineContext context = (CoroutineContext) this.capture1;
                                Object obj9 = this.capture2;
                                AssistantTaskLambda assistantTaskLambda = new AssistantTaskLambda(obj9, obj8, null, 16);
                                // The two paths resume at different labels, 1 and 2, but both end
                                // in Unit once their call has finished.
                                this.label = 2;
                                Object launched = CoroutineLauncher.runWithContext(this, context, assistantTaskLambda);
                                if (launched == coroutineSingletons19) {
                                    return coroutineSingletons19;
                                }
                                break;
                            }
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        case 2:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The loop consumes the channel. Each element sets ShutdownFlags.flag to false
                    // and sends the snapshot apply notifications; the element value itself is
                    // discarded.
                    ReceiveChannel channel;
                    ChannelIterator iterator = null;
                    // hasNext starts as $result because, on resume at label 1, the delivered value
                    // is the answer of the pending hasNext call.
                    Object hasNext = $result;
                    if (this.label != 0) {
                        if (this.label != 1) {
                            throw StringUtil.invalidResume();
                        }
                        // Channel and iterator are read back from capture2 and capture3, where
                        // they were stored before each hasNext call.
                        iterator = (ChannelIterator) this.capture3;
                        channel = (ReceiveChannel) this.capture2;
                    } else {
                        ResultUtils.throwOnFailure($result);
                        channel = (ReceiveChannel) this.capture1;
                    }
                    try {
                        if (this.label == 1) {
                            ResultUtils.throwOnFailure($result);
                        } else {
                            iterator = channel.iterator();
                            this.capture2 = channel;
                            this.capture3 = iterator;
                            this.label = 1;
                            hasNext = iterator.hasNext(this);
                            if (hasNext == coroutineSingletons20) {
                                return coroutineSingletons20;
                            }
                        }
                        // BoxedFlags.unboxBoolean turns the boxed answer back into a boolean;
                        // false means the channel is closed and drained, which ends the loop.
                        while (BoxedFlags.unboxBoolean(hasNext)) {
                            iterator.next();
                            ShutdownFlags.flag.set(false);
                            Snapshot.Companion.sendApplyNotifications();
                            // Channel and iterator are saved again before every hasNext call,
                            // because each call may suspend and re-enter this body from the top.
                            this.capture2 = channel;
                            this.capture3 = iterator;
                            this.label = 1;
                            hasNext = iterator.hasNext(this);
                            if (hasNext == coroutineSingletons20) {
                                return coroutineSingletons20;
                            }
                        }
                    } catch (Throwable failure) {
                        CancellationException cause;
                        // A cancellation is passed on to the channel as it is. Any other failure
                        // is wrapped in a CancellationException that keeps the original as its
                        // cause. The original failure is rethrown either way.
                        if (failure instanceof CancellationException) {
                            cause = (CancellationException) failure;
                        } else {
                            cause = new CancellationException("Channel was consumed, consumer had failed");
                            cause.initCause(failure);
                        }
                        channel.cancel(cause);
                        throw failure;
                    }
                    // A normal end also cancels the channel, with no cause, so the channel is
                    // cancelled on both the normal and the failing exit.
                    channel.cancel((CancellationException) null);
                    return Unit.INSTANCE;
                }
                case 20: {
                    CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Same choice as body 18 with the slots moved: the context is in
                            // capture2, the flow in capture3 and the collector's target in
                            // capture1.
                            if (Preconditions2.areEqual(this.capture2, EmptyCoroutineContext.INSTANCE)) {
                                Flow flow3 = (Flow) this.capture3;
                                SuspendingCollector suspendingCollector2 = new SuspendingCollector(this.capture1, 3);
                                this.label = 1;
                                Object collected2 = flow3.collect(suspendingCollector2, this);
                                if (collected2 == coroutineSingletons21) {
                                    return coroutineSingletons21;
                                }
                                break;
                            } else {
                                CoroutineContext context2 = (CoroutineContext) this.capture2;
                                AssistantTaskLambda assistantTaskLambda2 = new AssistantTaskLambda(this.capture3, this.capture1, null, 23);
                                this.label = 2;
                                Object launched2 = CoroutineLauncher.runWithContext(this, context2, assistantTaskLambda2);
                                if (launched2 == coroutineSingletons21) {
                                    return coroutineSingletons21;
                                }
                                break;
                            }
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        case 2:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 21:
                    if (this.label == 0) {
                        ResultUtils.throwOnFailure($result);
                        // Body 21 never suspends. It goes through the current value of the state
                        // in capture3 and adds each item to the entry's registry, unless the
                        // registry's items or the SnapshotStateList in capture2 already contain
                        // it; items already present are skipped.
                        Iterable iterable = (Iterable) StateHolder.valueOf(this.capture3);
                        ComposeEntry composeEntry = (ComposeEntry) this.capture1;
                        SnapshotStateList snapshotStateList = (SnapshotStateList) this.capture2;
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object icon = it.next();
                            if (!((List) composeEntry.registry().items.getValue()).contains(icon)
                                    && !snapshotStateList.contains(icon)) {
                                composeEntry.registry().add(icon);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    // Any label other than 0 is invalid here because this body never suspends;
                    // bodies 27, 28, 29 and 31 end with the same check.
                    throw StringUtil.invalidResume();
                case 22: {
                    CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // The seek target is the second-to-last element of the list held by
                            // capture1, so the list needs at least two elements; with one element,
                            // size() - 2 is -1 and get throws. Example: [a, b, c] gives index 1,
                            // element b.
                            Object obj11 = ((List) StateHolder.valueOf(this.capture1)).get(((List) StateHolder.valueOf(this.capture1)).size() - 2);
                            SeekableTransitionState seekableTransitionState2 = (SeekableTransitionState) this.capture3;
                            // The current value of the float state in capture2 is the fraction
                            // passed to seekTo along with that target.
                            float fraction = ((FloatState) this.capture2).getFloatValue();
                            this.label = 1;
                            if (seekableTransitionState2.seekTo(fraction, obj11, this) == coroutineSingletons22) {
                                return coroutineSingletons22;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Object tables;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            String[] strArr = (String[]) this.capture1;
                            // The table names in capture1 are copied into a set and emitted to the
                            // holder's refresh flow; the set is kept in capture2 because emit may
                            // suspend.
                            tables = ImmutableSetFactory.of(Arrays.copyOf(strArr, strArr.length));
                            FlowCollector flowCollector = ((ConnectionHolder) this.capture3).refreshFlow;
                            this.capture2 = tables;
                            this.label = 1;
                            if (flowCollector.emit(tables, this) == coroutineSingletons23) {
                                return coroutineSingletons23;
                            }
                            break;
                        case 1:
                            tables = this.capture2;
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    InvalidationTracker invalidationTracker = ((ConnectionHolder) this.capture3).tracker;
                    Preconditions2.requireNonNull(tables, 0);
                    ReentrantLock reentrantLock = invalidationTracker.lock;
                    // The observer values are copied into a set while the tracker's lock is held,
                    // and the lock is released in finally even if the copy throws; the walk below
                    // works on that copy without the lock.
                    reentrantLock.lock();
                    Iterable observers;
                    try {
                        observers = KeySets.toSet(invalidationTracker.observers.values());
                    } finally {
                        reentrantLock.unlock();
                    }
                    // The snapshot is only walked; its entries are not acted on.
                    for (Object observer : observers) {
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Ref.ObjectRef ref;
                    Object pooled = $result;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            ref = (Ref.ObjectRef) this.capture1;
                            Pool pool = (Pool) this.capture2;
                            // ref is kept in capture3 across pool.acquire, and whatever that call
                            // returns, immediately or on resume, ends up in ref.element.
                            this.capture3 = ref;
                            this.label = 1;
                            pooled = pool.acquire(this);
                            if (pooled == coroutineSingletons24) {
                                return coroutineSingletons24;
                            }
                            break;
                        case 1:
                            // On resume the acquired object arrives as $result; a failure from
                            // acquire is thrown on the next line, leaving ref.element unchanged.
                            ref = (Ref.ObjectRef) this.capture3;
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    ref.element = pooled;
                    return Unit.INSTANCE;
                }
                case 25: {
                    CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CompletableDeferred deferred;
                    Object outcome = $result;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 25 runs the action in capture1 on the argument in capture3 and
                            // reports the outcome through the deferred in capture2. capture3 is
                            // then reused to keep the deferred across a suspension.
                            Object obj16 = this.capture3;
                            deferred = (CompletableDeferred) this.capture2;
                            BinaryAction action2 = (BinaryAction) this.capture1;
                            try {
                                this.capture3 = deferred;
                                this.label = 1;
                                outcome = action2.invoke(obj16, this);
                                if (outcome == coroutineSingletons25) {
                                    return coroutineSingletons25;
                                }
                            } catch (Throwable th11) {
                                // A failure thrown at once is wrapped in an ActionResult instead
                                // of propagating, so it still reaches the deferred.
                                outcome = new ActionResult(th11);
                            }
                            break;
                        case 1:
                            deferred = (CompletableDeferred) this.capture3;
                            try {
                                ResultUtils.throwOnFailure($result);
                            } catch (Throwable th12) {
                                // A failure delivered on resume is wrapped in the same way.
                                outcome = new ActionResult(th12);
                            }
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    // exceptionOf separates the two outcomes: a plain value completes the
                    // deferred as is, and a failure completes it exceptionally.
                    Throwable failure = ActionResults.exceptionOf(outcome);
                    CompletableDeferred cancellableDeferred = deferred;
                    if (failure == null) {
                        cancellableDeferred.complete(outcome);
                        return Unit.INSTANCE;
                    }
                    cancellableDeferred.completeExceptionally(failure);
                    return Unit.INSTANCE;
                }
                case 26: {
                    CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 26 picks the registry's filters that match the key in capture2,
                            // in registry order. It turns each of them into a channel flow, merges
                            // the flows and collects the merged flow with repeats removed.
                            FilterRegistry filterRegistry = (FilterRegistry) this.capture3;
                            FilterKey key = (FilterKey) this.capture2;
                            Preconditions2.requireNonNull(key, 0);
                            Iterable candidates = filterRegistry.filters;
                            ArrayList matching = ArrayLists.newArrayList();
                            for (Object candidate : candidates) {
                                if (((Filter) candidate).matches(key)) {
                                    matching.add(candidate);
                                }
                            }
                            // The collection is sized like the list of matches and receives one
                            // flow per matching filter.
                            Collection flows = ListFactory.sizedLike(matching);
                            for (Object filter : matching) {
                                AssistantTaskLambda filterTask = new AssistantTaskLambda(filter, null, 32);
                                // A channel flow over the filter's task, on no extra context, with
                                // the default buffer that suspends when full.
                                flows.add(FlowKt.channelFlow((Function2) filterTask));
                            }
                            Flow[] flowArray = (Flow[]) KeySets.toSet(flows).toArray(new Flow[0]);
                            Flow combinedFlows = FlowKt.merge(flowArray);
                            // Repeats of the same value in a row are passed on once.
                            Flow merger2 = FlowKt.distinctUntilChanged(combinedFlows);
                            Object obj = this.capture1;
                            Object obj2 = this.capture2;
                            // The collector gets capture1 and the key; the body returns only when
                            // the merged flow completes.
                            SwitchingContinuation collector = new SwitchingContinuation(obj, 2, obj2);
                            this.label = 1;
                            Object merged = merger2.collect(collector, this);
                            if (merged == coroutineSingletons26) {
                                return coroutineSingletons26;
                            }
                            return Unit.INSTANCE;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            return Unit.INSTANCE;
                        default:
                            throw StringUtil.invalidResume();
                    }
                }
                case 27:
                    if (this.label == 0) {
                        ResultUtils.throwOnFailure($result);
                        Registry registry = (Registry) this.capture3;
                        // A registry that has been shut down takes no new subscribers; the attempt
                        // is only logged.
                        if (registry.isShutdown.get()) {
                            Logger2.logDebugMessage("AssistantMessageBus", "Not subscribing, shutdown");
                        } else {
                            Map map2 = registry.subscribers;
                            Object type = this.capture2;
                            Object subscribers = map2.get(type);
                            if (subscribers == null) {
                                // A type without an entry gets a set backed by a WeakHashMap, so
                                // each subscriber is held weakly and its entry can disappear once
                                // nothing else references it. Adding the same subscriber twice
                                // leaves one entry.
                                subscribers = Collections.newSetFromMap(new WeakHashMap<>());
                                Preconditions2.requireNonNull(subscribers);
                                map2.put(type, subscribers);
                            }
                            ((Set) subscribers).add(this.capture1);
                        }
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.invalidResume();
                case 28:
                    if (this.label == 0) {
                        ResultUtils.throwOnFailure($result);
                        Registry registry2 = (Registry) this.capture3;
                        if (registry2.isShutdown.get()) {
                            Logger2.logDebugMessage("AssistantMessageBus", "Not unsubscribing, shutdown");
                        } else {
                            // A type with no set means there is nothing to remove, and removing a
                            // callback that is not in the set changes nothing.
                            Set setFromMap = ClassRefs.setFromMap(this.capture1, registry2.subscribers);
                            if (setFromMap != null) {
                                setFromMap.remove(this.capture2);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.invalidResume();
                case 29:
                    if (this.label == 0) {
                        ResultUtils.throwOnFailure($result);
                        ((MutableState) this.capture3).setValue(IconPainter.of(Preconditions2.areEqual(StateHolder.valueOf(this.capture1), this.capture2) ? R.drawable.oc_icon_pause_filled_24 : R.drawable.oc_icon_play_filled_24));
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.invalidResume();
                case 30: {
                    CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object obj = this.capture2;
                            InitLambda initLambda = new InitLambda(obj, 44);
                            // Snapshot reads made by the InitLambda over capture2 become a flow,
                            // which is collected with capture1 and capture3 until it completes.
                            Flow flow4 = SnapshotStateKt.snapshotFlow(initLambda::invoke);
                            SwitchingContinuation collector2 = new SwitchingContinuation(this.capture1, 3, this.capture3);
                            this.label = 1;
                            Object collected3 = flow4.collect(collector2, this);
                            if (collected3 == coroutineSingletons27) {
                                return coroutineSingletons27;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 31:
                    if (this.label == 0) {
                        ResultUtils.throwOnFailure($result);
                        CoroutineScope coroutineScope2 = (CoroutineScope) this.capture2;
                        AudioStreamPlayer player = (AudioStreamPlayer) this.capture3;
                        AudioAttributes assistantAttributes = AudioStreamPlayer.ATTRIBUTES;
                        // Audio focus is requested before anything is played and released in the
                        // finally block, on both the normal and the failing exit.
                        AudioFocusRequest focusRequest = ((AudioFocusManager) ScopedProvider.getValue(player.contextProvider)).requestFocus();
                        try {
                            // Data moves in chunks of at most 512 bytes, and write receives the
                            // count actually read together with the buffer.
                            byte[] buffer = new byte[512];
                            AudioRecorder audioRecorder = (AudioRecorder) this.capture1;
                            // The recorder is marked as recording and started before the first
                            // chunk is written.
                            audioRecorder.recording = true;
                            audioRecorder.recorder.play();
                            // The scope's active state is checked only before each read, so
                            // cancellation takes effect between chunks and does not interrupt a
                            // read that is blocking.
                            while (ContextFactory.isActive(coroutineScope2)) {
                                int read = ((AudioStreamPlayer) this.capture3).inputStream.read(buffer);
                                // -1 from read means the end of the stream, which ends playback.
                                if (read == -1) {
                                    break;
                                }
                                ((AudioRecorder) this.capture1).write(read, buffer);
                            }
                        } catch (IOException e2) {
                            // An IOException raised in the loop is logged and ends playback
                            // instead of propagating; the finally block still runs.
                            Logger2.logErrorThrowable("AudioStreamPlayer", "Error playing audio", e2);
                        } finally {
                            ((AudioRecorder) this.capture1).stop();
                            ((AudioStreamPlayer) this.capture3).inputStream.close();
                            focusRequest.release();
                        }
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.invalidResume();
                case 32: {
                    CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    InteractionManager manager;
                    Mutex mutex;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 32 first launches a separate task for the manager in the
                            // application scope without waiting for it, so that task runs
                            // alongside the rest of this body.
                            CoroutineScope scope = (CoroutineScope) AppScope.getOrCreate(ContextKeys.COROUTINE_SCOPE);
                            CoroutineLauncher.launch(SuspendLambdaHelper.create(this.capture3, null, 13), scope);
                            manager = (InteractionManager) this.capture3;
                            mutex = manager.mutex;
                            // The mutex and the manager are saved before lock may suspend, so case
                            // 1 can restore them.
                            this.capture1 = mutex;
                            this.capture2 = manager;
                            this.label = 1;
                            if (mutex.lock(null, this) == coroutineSingletons28) {
                                return coroutineSingletons28;
                            }
                            break;
                        case 1:
                            manager = (InteractionManager) this.capture2;
                            mutex = (Mutex) this.capture1;
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    String interactionId;
                    try {
                        // Only the fetch of the interaction id happens under the mutex, and the
                        // unlock in finally frees it even if the supplier throws.
                        interactionId = ((java.util.function.Supplier<String>) AppScope.getOrCreate(ContextKeys.INTERACTION_ID_SOURCE)).get();
                    } finally {
                        mutex.unlock(null);
                    }
                    // An experiment flag chooses between the state-manager path, which launches a
                    // UI activity, and the attention-UI path; both use the id fetched above.
                    boolean newUiEnabled = InteractionManager.getExperimentConfig((InteractionManager) this.capture3)
                            .isEnabled("assistant_on_oculus:enable_new_meta_ai_ui");
                    InteractionManager manager1 = (InteractionManager) this.capture3;
                    if (newUiEnabled) {
                        AssistantStateManager stateManager = manager1.getStateManager();
                        InteractionManager manager2 = (InteractionManager) this.capture3;
                        // The start and stop callbacks are installed before the state manager
                        // records the id and resets its view state.
                        stateManager.onStart = new InitLambda(manager2, 48);
                        AssistantStateManager stateManager2 = manager2.getStateManager();
                        InteractionManager manager3 = (InteractionManager) this.capture3;
                        stateManager2.onStop = new InitLambda(manager3, 49);
                        AssistantStateManager stateManager3 = manager3.getStateManager();
                        Preconditions2.requireNonNull(interactionId, 0);
                        Logger2.logDebugMessage("AssistantStateManager", "startListening interactionId=" + interactionId);
                        stateManager3.interactionId = interactionId;
                        MutableState2 viewState = stateManager3.viewState;
                        // The view state is replaced with a transcription state holding null.
                        MutableState2.update(null, new TranscriptionState(null), viewState);
                        try {
                            Intent intent = ClassRefs.newIntent();
                            Application application = AppContext.getApplication();
                            IntentHelpers.setComponent(intent, application.getPackageName(), "com.lorletix.assistant.metaai.ui.MetaAIUIActivity");
                            intent.setFlags(268435456);
                            // The activity is launched through the shared launcher with the
                            // application as context. Any exception from building or launching the
                            // intent is logged, and the body still returns Unit.
                            LauncherFactory.getInstance().launcher().launch(application, intent);
                        } catch (Exception e3) {
                            Logger2.logErrorThrowable("AssistantStateManager", "Failed to launch MetaAIUIActivity", e3);
                        }
                        return Unit.INSTANCE;
                    }
                    AttentionUIManager attentionUIManager = manager1.getAttentionUIManager();
                    Preconditions2.requireNonNull(interactionId, 0);
                    Logger2.logDebugMessage("AttentionUIManager", "showListening");
                    AttentionUIState attentionUIState = AttentionUIState.LISTENING;
                    String string = attentionUIManager.context.getString(R.string.assistant_default_listening_string);
                    Preconditions2.requireNonNull(string);
                    // Without the flag, the attention UI is shown in the LISTENING state, with the
                    // default listening string and the fetched id.
                    AttentionUIManager.showAttentionUi(attentionUIManager, attentionUIState, interactionId, string);
                    return Unit.INSTANCE;
                }
                case 33: {
                    CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Flow events = ((AssistantViewState) this.capture3).events;
                            Object obj17 = this.capture2;
                            SwitchingContinuation collector3 = new SwitchingContinuation(this.capture1, 6, obj17);
                            this.label = 1;
                            // The events flow is collected with a collector over capture1 and
                            // capture2; this body does not expect collect to return normally.
                            Object collected4 = events.collect(collector3, this);
                            if (collected4 == coroutineSingletons29) {
                                return coroutineSingletons29;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    // Reaching this line means collect returned, which this body treats as an
                    // error by throwing KotlinNothingValueException.
                    throw new KotlinNothingValueException();
                }
                case 34: {
                    CoroutineSingletons coroutineSingletons30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Object payload = $result;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // Body 34 builds a payload from the map in capture2, a call that may
                            // suspend, then stores the payload's serialized string in the ref held
                            // by capture1; the body's own result is Unit.
                            AgenticPayloadBuilder builder = ((ActionsContextService) this.capture3).payloadBuilder;
                            Map map3 = (Map) this.capture2;
                            this.label = 1;
                            payload = builder.buildPayload(map3, this);
                            if (payload == coroutineSingletons30) {
                                return coroutineSingletons30;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    HyperThriftBase agenticPayload = (HyperThriftBase) payload;
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.capture1).element = HyperThriftSerializerCache.serializeToString(agenticPayload, "com.lorletix.assistant.agentic.hyperthrift.AgenticPayload");
                    return Unit.INSTANCE;
                }
                case 35: {
                    CoroutineSingletons coroutineSingletons31 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            CoroutineScope coroutineScope3 = (CoroutineScope) this.capture2;
                            FlowCollector sink = (FlowCollector) this.capture1;
                            // The channel flow in capture3 produces a channel in the scope passed
                            // as argument (capture2), and all of that channel's elements are
                            // emitted into the collector in capture1.
                            ReceiveChannel input = ((ChannelFlow) this.capture3).produceImpl(coroutineScope3);
                            this.label = 1;
                            Object emitted = FlowKt.emitAll(sink, input, this);
                            // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so
                            // only a real suspension returns early.
                            if (emitted != coroutineSingletons31) {
                                emitted = Unit.INSTANCE;
                            }
                            if (emitted == coroutineSingletons31) {
                                return coroutineSingletons31;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                case 36: {
                    CoroutineSingletons coroutineSingletons32 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            // The holder's transform is called with capture1 and capture2, and its
                            // result is dropped.
                            TernaryFunction transform = ((TransformHolder) this.capture3).transform;
                            Object obj18 = this.capture1;
                            Object obj19 = this.capture2;
                            this.label = 1;
                            if (transform.combine3(obj18, obj19, this) == coroutineSingletons32) {
                                return coroutineSingletons32;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    CoroutineSingletons coroutineSingletons33 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    switch (this.label) {
                        case 0:
                            ResultUtils.throwOnFailure($result);
                            Object obj = this.capture2;
                            Ref.ObjectRef ref = new Ref.ObjectRef();
                            FlowWrapper wrapper = (FlowWrapper) this.capture3;
                            Flow upstream = wrapper.upstream;
                            Object obj2 = this.capture1;
                            // A fresh ref is created for each run and shared with the collector
                            // for every value of that collection, so what the collector keeps
                            // there lasts across emissions but not across runs.
                            RefCollector collector4 = new RefCollector(wrapper, ref, obj2, obj, 1);
                            this.label = 1;
                            if (upstream.collect(collector4, this) == coroutineSingletons33) {
                                return coroutineSingletons33;
                            }
                            break;
                        case 1:
                            ResultUtils.throwOnFailure($result);
                            break;
                        default:
                            throw StringUtil.invalidResume();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws its argument as it is. The unchecked cast to T lets any Throwable, checked or not,
     * leave a method that declares none; the RuntimeException return type only lets callers write
     * throw rethrow(t), and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
