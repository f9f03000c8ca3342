/*
 * Packs fifty small suspend bodies into one two-argument suspend lambda: taskIndex picks the body
 * and capturedValue holds the object it works on. Callers build an instance through
 * createInstance, create or launch. invoke makes a fresh copy through create(Object, Continuation)
 * and runs its invokeSuspend with Unit. invokeSuspend switches on taskIndex and then on label,
 * which records whether the body has already suspended once, so a resumed call only checks the
 * result. The bodies drive hover and press gestures, animations, database triggers, RPC and auth
 * work, media playback and app-function executors, and leave through a few shared tails.
 */
package app.assistant;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.room.TriggerBasedInvalidationTracker;

import com.facebook.inject.Ultralight;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.sgr.rpc.Rpc;
import com.lorletix.assistant.metaai.MetaAIService;
import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctions;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Extends SuspendLambda with arity 2, so one class carries every body, and each method that
 * depends on the body branches on taskIndex. invoke(Object, Object) is the two-argument entry
 * point that starts a run.
 */
public final class MultiStepCoroutine extends SuspendLambda implements BinaryAction {
    // Selects which lambda body this instance runs.
    public final int taskIndex;
    /**
     * The receiver of the running body. createInstance copies it into each new instance, while the
     * 8 and 19 branches of create take it from the first invoke argument instead. Body 8 also
     * writes its scope back here before each suspension so that the resumed call can read it
     * again.
     */
    public Object capturedValue;
    /**
     * The resume point. 0 means the body has not run yet, and 1 means it suspended once, so the
     * next invokeSuspend only checks the result. Body 20 stores 2 instead, and any nonzero label
     * makes it finish. Every instance built by create starts at 0, so each invoke runs its body
     * from the start.
     */
    public int label;

    /**
     * Arity 2 tells SuspendLambda that the lambda takes a receiver plus a continuation.
     * capturedValue stays null here until createInstance or the 8 and 19 branches of create assign
     * it.
     */
    public MultiStepCoroutine(int i, Continuation continuation) {
        super(2, continuation);
        this.taskIndex = i;
    }

    /**
     * Same as the first constructor, but it also sets capturedValue, so the instance is ready
     * without a separate field assignment.
     */
    public MultiStepCoroutine(Object capturedValue, Continuation continuation, int i) {
        super(2, continuation);
        this.taskIndex = i;
        this.capturedValue = capturedValue;
    }

    /**
     * Makes a new instance for each run, so label and locals never carry over from an earlier run.
     * Most branches keep this.capturedValue as the receiver and ignore obj. Branches 8 and 19
     * store obj instead, so those bodies act on the first invoke argument. Any index outside 0 to
     * 48, negative ones included, falls to the default and builds an instance with index 49: an
     * index of 57 yields a copy that runs the default body.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.taskIndex) {
            case 0:
                return createInstance(this.capturedValue, continuation, 0);
            case 1:
                return createInstance(this.capturedValue, continuation, 1);
            case 2:
                return createInstance(this.capturedValue, continuation, 2);
            case 3:
                return createInstance(this.capturedValue, continuation, 3);
            case 4:
                return createInstance(this.capturedValue, continuation, 4);
            case 5:
                return createInstance(this.capturedValue, continuation, 5);
            case 6:
                return createInstance(this.capturedValue, continuation, 6);
            case 7:
                return createInstance(this.capturedValue, continuation, 7);
            case 8: {
                // Body 8 gets its coroutine scope from the invoke argument, so one template
                // instance can poll whichever scope it is invoked with.
                MultiStepCoroutine multistepcoroutine = new MultiStepCoroutine(8, continuation);
                multistepcoroutine.capturedValue = obj;
                return multistepcoroutine;
            }
            case 9:
                return createInstance(this.capturedValue, continuation, 9);
            case 10:
                return createInstance(this.capturedValue, continuation, 10);
            case 11:
                return createInstance(this.capturedValue, continuation, 11);
            case 12:
                return createInstance(this.capturedValue, continuation, 12);
            case 13:
                return createInstance(this.capturedValue, continuation, 13);
            case 14:
                return createInstance(this.capturedValue, continuation, 14);
            case 15:
                return createInstance(this.capturedValue, continuation, 15);
            case 16:
                return createInstance(this.capturedValue, continuation, 16);
            case 17:
                return createInstance(this.capturedValue, continuation, 17);
            case 18:
                return createInstance(this.capturedValue, continuation, 18);
            case 19: {
                // Body 19 tests the value passed to invoke, not a captured one, so obj here is the
                // value compared with ServiceState.ShutDown.
                MultiStepCoroutine multistepcoroutine = new MultiStepCoroutine(19, continuation);
                multistepcoroutine.capturedValue = obj;
                return multistepcoroutine;
            }
            case 20:
                return createInstance(this.capturedValue, continuation, 20);
            case 21:
                return createInstance(this.capturedValue, continuation, 21);
            case 22:
                return createInstance(this.capturedValue, continuation, 22);
            case 23:
                return createInstance(this.capturedValue, continuation, 23);
            case 24:
                return createInstance(this.capturedValue, continuation, 24);
            case 25:
                return createInstance(this.capturedValue, continuation, 25);
            case 26:
                return createInstance(this.capturedValue, continuation, 26);
            case 27:
                return createInstance(this.capturedValue, continuation, 27);
            case 28:
                return createInstance(this.capturedValue, continuation, 28);
            case 29:
                return createInstance(this.capturedValue, continuation, 29);
            case 30:
                return createInstance(this.capturedValue, continuation, 30);
            case 31:
                return createInstance(this.capturedValue, continuation, 31);
            case 32:
                return createInstance(this.capturedValue, continuation, 32);
            case 33:
                return createInstance(this.capturedValue, continuation, 33);
            case 34:
                return createInstance(this.capturedValue, continuation, 34);
            case 35:
                return createInstance(this.capturedValue, continuation, 35);
            case 36:
                return createInstance(this.capturedValue, continuation, 36);
            case 37:
                return createInstance(this.capturedValue, continuation, 37);
            case 38:
                return createInstance(this.capturedValue, continuation, 38);
            case 39:
                return createInstance(this.capturedValue, continuation, 39);
            case 40:
                return createInstance(this.capturedValue, continuation, 40);
            case 41:
                return createInstance(this.capturedValue, continuation, 41);
            case 42:
                return createInstance(this.capturedValue, continuation, 42);
            case 43:
                return createInstance(this.capturedValue, continuation, 43);
            case 44:
                return createInstance(this.capturedValue, continuation, 44);
            case 45:
                return createInstance(this.capturedValue, continuation, 45);
            case 46:
                return createInstance(this.capturedValue, continuation, 46);
            case 47:
                return createInstance(this.capturedValue, continuation, 47);
            case 48:
                return createInstance(this.capturedValue, continuation, 48);
            default:
                // Covers 49 and every unmatched index alike.
                return createInstance(this.capturedValue, continuation, 49);
        }
    }

    /**
     * Every branch does the same thing. obj2 must be the Continuation that receives the result, or
     * the cast throws ClassCastException. create builds a fresh instance at label 0, and its
     * invokeSuspend runs with Unit as input. The value returned is either the body's result or
     * COROUTINE_SUSPENDED when the body parked.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.taskIndex) {
            case 0:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 29:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 30:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 31:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 32:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 33:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 34:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 35:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 36:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 37:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 38:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 39:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 40:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 41:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 42:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 43:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 44:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 45:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 46:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 47:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 48:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MultiStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Used on a body's first run. The incoming result is checked first, so a failure handed to
     * invokeSuspend is thrown before the receiver is touched. It returns capturedValue, not obj,
     * so the receiver always comes from the instance and obj only signals success or failure.
     */
    public static Object unwrapResult(Object obj, MultiStepCoroutine multistepcoroutine) {
        ResultUtils.throwOnFailure(obj);
        return multistepcoroutine.capturedValue;
    }

    /**
     * Builds a not-yet-started instance at label 0 for the given index. completion may be null, as
     * launch passes it.
     */
    public static MultiStepCoroutine createInstance(Object value, Continuation completion, int taskIndex) {
        MultiStepCoroutine task = new MultiStepCoroutine(taskIndex, completion);
        task.capturedValue = value;
        return task;
    }

    /** The same as createInstance; some callers use this name. */
    public static MultiStepCoroutine create(Object value, Continuation completion, int taskIndex) {
        return createInstance(value, completion, taskIndex);
    }

    /**
     * Starts the chosen body as a new coroutine in scope, on Dispatchers.Default with
     * CoroutineStart.DEFAULT. It returns at once and neither waits for nor exposes the body's
     * result.
     */
    public static void launch(Object value, CoroutineScope scope, int taskIndex) {
        MultiStepCoroutine task = createInstance(value, null, taskIndex);
        CoroutineLauncher.launch(Dispatchers.getDefault(), task, scope, CoroutineStart.DEFAULT);
    }

    /**
     * Each body leaves by breaking to a labeled block, and the code after each block is a shared
     * tail. Breaking finish returns Unit. Breaking awaitOutcome returns COROUTINE_SUSPENDED when
     * outcome is that marker, and Unit otherwise, so the awaited value is dropped. Breaking
     * returnResult returns result as it is. launchEmit launches the hover emit task and then falls
     * into storeInteraction, which writes hoverNode.hoverInteraction. The media and press tails
     * run before finish.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // result starts as the incoming value. Bodies 9, 25 and 29 return it unchanged on resume,
        // and that is how a finished await's value reaches the caller.
        Object result = obj;
        finish: {
            CoroutineSingletons suspended;
            Object outcome;
            awaitOutcome: {
                HoverTrackingNode hoverNode;
                HoverInteraction.Enter interaction;
                storeInteraction: {
                    CoroutineScope scope;
                    ScopedTask emitTask;
                    launchEmit: {
                        CoroutineSingletons suspendedResult;
                        returnResult: {
                            PressGestureScopeImpl press;
                            releaseLock: {
                                markReleased: {
                                    stopPlayback: {
                                        Deferred deferred;
                                        Exception error;
                                        String message;
                                        ActivityLogActions playerState;
                                        boolean playing;
                                        ActionExecutor handler;
                                        // Each body checks label before anything else. A label
                                        // that the body never sets throws the illegal state error,
                                        // so a mismatched instance fails at once instead of
                                        // running from the middle.
                                        switch (this.taskIndex) {
                                            // Suspends until the transition state snaps to its target, then
                                            // finishes with Unit on resume.
                                            case 0: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                SeekableTransitionState transitionState = (SeekableTransitionState) unwrapResult(obj, this);
                                                // label is set to 1 before the suspending call
                                                // because that call may resume this coroutine later.
                                                // If snapTo returns without suspending, awaitOutcome
                                                // sees a non-marker value and the body returns Unit
                                                // straight away.
                                                this.label = 1;
                                                outcome = transitionState.snapTo(transitionState.getTargetState(), this);
                                                break awaitOutcome;
                                            }
                                            // Hover enter. If an Enter is already stored, the body
                                            // finishes with no change, so repeated enters do not
                                            // stack. Otherwise it creates a new Enter. With an
                                            // interaction source, a ScopedTask launched in the
                                            // node's scope emits it. With or without a source, the
                                            // Enter is then stored on the node. The emit is
                                            // launched, not awaited, so this body never suspends.
                                            case 1:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                hoverNode = (HoverTrackingNode) unwrapResult(obj, this);
                                                if (hoverNode.hoverInteraction == null) {
                                                    interaction = new HoverInteraction.Enter();
                                                    MutableInteractionSource source = hoverNode.interactionSource;
                                                    if (source != null) {
                                                        scope = hoverNode.getCoroutineScope();
                                                        emitTask = new ScopedTask(source, interaction, null, 0);
                                                        break launchEmit;
                                                    }
                                                    break storeInteraction;
                                                }
                                                break finish;
                                            // Hover exit, the counterpart of body 1. It acts only
                                            // while an Enter is stored: it builds an Exit
                                            // referring to that Enter and emits it through a
                                            // launched task when a source exists. It then stores
                                            // null, so a second exit without a new enter finishes
                                            // with no effect.
                                            case 2: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                hoverNode = (HoverTrackingNode) unwrapResult(obj, this);
                                                HoverInteraction.Enter current = hoverNode.hoverInteraction;
                                                if (current != null) {
                                                    HoverInteraction.Exit exit = new HoverInteraction.Exit(current);
                                                    MutableInteractionSource source = hoverNode.interactionSource;
                                                    // interaction is null, so the storeInteraction tail
                                                    // clears hoverNode.hoverInteraction whether or not
                                                    // an Exit was emitted.
                                                    interaction = null;
                                                    if (source != null) {
                                                        scope = hoverNode.getCoroutineScope();
                                                        emitTask = new ScopedTask(source, exit, null, 1);
                                                        break launchEmit;
                                                    }
                                                    break storeInteraction;
                                                }
                                                break finish;
                                            }
                                            // Reads its receiver straight from capturedValue after
                                            // its own failure check, which has the same effect as
                                            // unwrapResult. The three IntRef counters live in the
                                            // collector rather than in locals, so their values
                                            // persist across every event the shared flow emits.
                                            // Collecting a SharedFlow never completes on its own,
                                            // so this body stays suspended until its coroutine is
                                            // cancelled.
                                            case 3: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                ResultUtils.throwOnFailure(obj);
                                                Ref.IntRef first = new Ref.IntRef();
                                                Ref.IntRef second = new Ref.IntRef();
                                                Ref.IntRef third = new Ref.IntRef();
                                                IndicationNode flowSource = (IndicationNode) this.capturedValue;
                                                SharedFlow eventFlow = ((SharedFlowWrapper) flowSource.events).flow;
                                                CounterCollector collector = new CounterCollector(flowSource, first, second, third, 0);
                                                this.label = 1;
                                                outcome = eventFlow.collect(collector, this);
                                                break awaitOutcome;
                                            }
                                            // Suspends in HandleOps.awaitHandle with the receiver
                                            // and a null third argument. On resume it only checks
                                            // for failure, and awaitOutcome discards whatever
                                            // awaitHandle produced.
                                            case 4: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                Handle rawHandle = (Handle) unwrapResult(obj, this);
                                                this.label = 1;
                                                outcome = HandleOps.awaitHandle(rawHandle, this, null);
                                                break awaitOutcome;
                                            }
                                            case 5: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                // Bodies 5 and 6 differ only in which hover node
                                                // call they suspend on.
                                                HoverTrackingNode node = (HoverTrackingNode) unwrapResult(obj, this);
                                                this.label = 1;
                                                outcome = HoverTrackingNode.emitEnter(node, this);
                                                break awaitOutcome;
                                            }
                                            case 6: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                HoverTrackingNode node = (HoverTrackingNode) unwrapResult(obj, this);
                                                this.label = 1;
                                                outcome = HoverTrackingNode.emitExit(node, this);
                                                break awaitOutcome;
                                            }
                                            // Turns the State receiver into a flow with
                                            // snapshotFlow over its getValue, so each change to
                                            // the state is emitted. collectLatest runs the
                                            // SuspendBlock for each value. When a new value
                                            // arrives, it cancels the block still running for the
                                            // previous one, so only the newest value's work
                                            // completes. The block captures capturedValue, which
                                            // is the same State object.
                                            case 7: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                State animatablecoroutine = (State) unwrapResult(obj, this);
                                                SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1 snapshotstateflow = new SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1(null,
                                                        (kotlin.jvm.functions.Function0) animatablecoroutine::getValue);
                                                Flow flowWrapper = FlowKt.flow(snapshotstateflow);
                                                Object captured = this.capturedValue;
                                                SuspendBlock block = new SuspendBlock(captured, null, 5, 42);
                                                this.label = 1;
                                                outcome = FlowKt.collectLatest(flowWrapper, block, this);
                                                break awaitOutcome;
                                            }
                                            // Frame-polling loop over the scope passed to invoke.
                                            // On the first run the scope comes from unwrapResult,
                                            // and on resume it is read back from capturedValue.
                                            // Each pass waits for one frame. The loop ends only
                                            // when the scope's Job is no longer active, and then
                                            // the body finishes with Unit.
                                            case 8: {
                                                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                CoroutineScope localCoroutineScope;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    localCoroutineScope = (CoroutineScope) this.capturedValue;
                                                    ResultUtils.throwOnFailure(obj);
                                                } else {
                                                    localCoroutineScope = (CoroutineScope) unwrapResult(obj, this);
                                                }
                                                Function1 frameBlock;
                                                do {
                                                    Job cancellableJobLocal = (Job) localCoroutineScope.getCoroutineContext().get(Job.Key);
                                                    // A missing Job counts as active, so only a Job that
                                                    // has been cancelled or completed ends the loop.
                                                    if (cancellableJobLocal != null ? !cancellableJobLocal.isActive() : false) {
                                                        break finish;
                                                    }
                                                    // The frame callback only marks the frame; the frame time is not used.
                                                    frameBlock = frameTimeNanos -> Unit.INSTANCE;
                                                    // Saved before the frame wait because locals do not
                                                    // survive a suspension. The resume branch above
                                                    // reads the scope back from here.
                                                    this.capturedValue = localCoroutineScope;
                                                    this.label = 1;
                                                } while (MonotonicFrameUtils.withMonotonicFrame(this, frameBlock) != marker);
                                                return marker;
                                            }
                                            // Takes the channel from the scroll logic receiver and
                                            // runs a ScopedTask with index 9 over it through
                                            // ContextFactory.runWithContext. Unlike most bodies,
                                            // the value of that call goes back to the caller
                                            // through returnResult instead of being replaced by
                                            // Unit.
                                            case 9: {
                                                suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    return result;
                                                }
                                                Channel channel = ((MouseWheelScrollingLogic) unwrapResult(obj, this)).channel;
                                                this.label = 1;
                                                result = ContextFactory.runWithContext(this, new ScopedTask(null, channel, 9));
                                                break returnResult;
                                            }
                                            // Needs no setup and goes straight to the markReleased
                                            // tail, which cancels the press scope. Bodies 12, 13
                                            // and 16 take the same path and so behave the same.
                                            case 10:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                break markReleased;
                                            // Releases the press (marks it released and frees its
                                            // lock) and leaves through the releaseLock tail,
                                            // skipping markReleased. Body 14 does the same.
                                            case 11:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                press = (PressGestureScopeImpl) unwrapResult(obj, this);
                                                press.release();
                                                break releaseLock;
                                            case 12:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                break markReleased;
                                            case 13:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                break markReleased;
                                            case 14:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                press = (PressGestureScopeImpl) unwrapResult(obj, this);
                                                press.release();
                                                break releaseLock;
                                            // Suspends on the press scope's reset, then finishes
                                            // with Unit.
                                            case 15: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                PressGestureScopeImpl pressScope = (PressGestureScopeImpl) unwrapResult(obj, this);
                                                this.label = 1;
                                                outcome = pressScope.reset(this);
                                                break awaitOutcome;
                                            }
                                            case 16:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                break markReleased;
                                            // Animates the scale receiver's Animatable back to 0
                                            // with a spring whose damping ratio is 1, stiffness
                                            // 400 and visibility threshold 0.5. The current
                                            // velocity is passed as the start velocity, so an
                                            // animation already moving carries on smoothly rather
                                            // than restarting from rest. awaitOutcome discards the
                                            // animation's end result, and the resume path only
                                            // checks for failure.
                                            case 17: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                Animatable animation = ((AnimatedScaleNode) unwrapResult(obj, this)).animation;
                                                Float f = new Float(0.0f);
                                                Float f2 = new Float(0.5f);
                                                SpringSpec spring = new SpringSpec(1.0f, 400.0f, f2);
                                                this.label = 1;
                                                outcome = animation.animateTo(f, spring, animation.getVelocity(), null, this);
                                                break awaitOutcome;
                                            }
                                            // Collects the forwarder's shared flow with a
                                            // ForwardingCollector that gets a fresh Object token,
                                            // the number 1 and the forwarder. A new Object is
                                            // unequal to every other reference, so it can only
                                            // ever match itself. Like body 3, this collection does
                                            // not end on its own.
                                            case 18: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                EventForwarder forwarder = (EventForwarder) unwrapResult(obj, this);
                                                this.label = 1;
                                                Object token = new Object();
                                                outcome = ((SharedFlowWrapper) forwarder.events).flow.collect(new ForwardingCollector(token, 1, forwarder), this);
                                                break awaitOutcome;
                                            }
                                            // Never suspends. It returns the boxed Boolean from
                                            // boxedEquals applied to the value given to invoke and
                                            // ServiceState.ShutDown.
                                            case 19:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                return StringUtil.boxedEquals(unwrapResult(obj, this), ServiceState.ShutDown);
                                            // Runs the receiver's pointerInputHandler, passing the
                                            // host itself. label is set to 2 rather than 1. The
                                            // resume branch accepts any nonzero label, only checks
                                            // for failure and finishes.
                                            case 20:
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                if (this.label == 0) {
                                                    PointerInputHost host = (PointerInputHost) unwrapResult(obj, this);
                                                    PointerInputEventHandler pointerHandler = host.pointerInputHandler;
                                                    this.label = 2;
                                                    outcome = pointerHandler.invoke(host, this);
                                                    break awaitOutcome;
                                                }
                                                ResultUtils.throwOnFailure(obj);
                                                break finish;
                                            // Runs the bounds-update event loop of the content
                                            // capture manager on the receiver's view. The body
                                            // completes only when that loop returns.
                                            case 21: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                AndroidComposeView view = ((ComposeViewHolder) unwrapResult(obj, this)).view;
                                                this.label = 1;
                                                outcome = view.contentCaptureManager.boundsUpdatesEventLoop(this);
                                                break awaitOutcome;
                                            }
                                            // Same shape as body 21, but it runs the accessibility
                                            // delegate's loop on the same view.
                                            case 22: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                AndroidComposeView view = ((ComposeViewHolder) unwrapResult(obj, this)).view;
                                                this.label = 1;
                                                outcome = view.composeAccessibilityDelegate.boundsUpdatesEventLoop(this);
                                                break awaitOutcome;
                                            }
                                            // Always syncs the trigger tracker, unlike body 24,
                                            // which first looks at the tracker state.
                                            case 23: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                TriggerBasedInvalidationTracker tracker = ((InvalidationTracker) unwrapResult(obj, this)).triggerTracker;
                                                this.label = 1;
                                                outcome = tracker.syncTriggers(this);
                                                break awaitOutcome;
                                            }
                                            // Syncs triggers only when the tracker state is not
                                            // open or is stale. Example: open and fresh gives
                                            // false or false, so the body returns Unit without
                                            // syncing and without suspending. Closed gives true,
                                            // so the sync runs; if it suspends, label 1 makes the
                                            // resumed call just check the result.
                                            case 24: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                InvalidationTracker coordinator = (InvalidationTracker) unwrapResult(obj, this);
                                                this.label = 1;
                                                TrackerState trackerState = coordinator.trackerState;
                                                if (!trackerState.isOpen() || trackerState.isStale()) {
                                                    outcome = coordinator.triggerTracker.syncTriggers(this);
                                                    // A sync that finishes without suspending falls
                                                    // through to Unit, the same as the skipped case.
                                                    if (outcome == suspended) {
                                                        break awaitOutcome;
                                                    }
                                                }
                                                outcome = Unit.INSTANCE;
                                                break awaitOutcome;
                                            }
                                            // Awaits the receiver Deferred and returns its value
                                            // to the caller through returnResult. On resume the
                                            // value arrives as obj and is returned after the
                                            // failure check. Body 29 is identical, while body 26
                                            // awaits the same way but discards the value.
                                            case 25: {
                                                suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    return result;
                                                }
                                                deferred = (Deferred) unwrapResult(obj, this);
                                                this.label = 1;
                                                result = deferred.await(this);
                                                break returnResult;
                                            }
                                            // Awaits only for completion: awaitOutcome replaces
                                            // any value with Unit. A failed Deferred still throws,
                                            // either from await or from the failure check on
                                            // resume.
                                            case 26: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                Deferred awaitable = (Deferred) unwrapResult(obj, this);
                                                this.label = 1;
                                                outcome = awaitable.await(this);
                                                break awaitOutcome;
                                            }
                                            // Runs an AppStateStatement, built with argument 6,
                                            // through the registry's writer, with the record's
                                            // appId bound as parameter 1. There is no try block
                                            // here, so a failure from building, binding or
                                            // executing the statement reaches the caller.
                                            case 27: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                AppRecord record = (AppRecord) unwrapResult(obj, this);
                                                AppRegistryStore store = record.registry;
                                                String appId = record.appId;
                                                this.label = 1;
                                                StatementCompiler compiler = store.database.statements;
                                                AppStateStatement statement = new AppStateStatement(compiler, 6);
                                                statement.bindString(appId, 1);
                                                outcome = store.writer.execute(statement, this);
                                                break awaitOutcome;
                                            }
                                            // Like body 27, but the statement is built with
                                            // argument 7 and failures are caught. A caught failure
                                            // is logged under AppRegistry with the app id, and the
                                            // body then ends with Unit instead of failing. The
                                            // first-run failure check sits outside the try, so a
                                            // failure passed into that first call still
                                            // propagates.
                                            case 28: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                Exception failure;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    // On resume the failure check sits inside the try,
                                                    // so a failed write is logged rather than thrown.
                                                    try {
                                                        ResultUtils.throwOnFailure(obj);
                                                        break finish;
                                                    } catch (Exception caught) {
                                                        failure = caught;
                                                    }
                                                } else {
                                                    ResultUtils.throwOnFailure(obj);
                                                    try {
                                                        AppRecord record = (AppRecord) this.capturedValue;
                                                        AppRegistryStore store = record.registry;
                                                        String appId = record.appId;
                                                        this.label = 1;
                                                        StatementCompiler compiler = store.database.statements;
                                                        AppStateStatement statement = new AppStateStatement(compiler, 7);
                                                        statement.bindString(appId, 1);
                                                        outcome = store.writer.execute(statement, this);
                                                        // If execute completes without suspending, its value
                                                        // is replaced by Unit. If it suspends, the marker is
                                                        // kept so that awaitOutcome returns it.
                                                        if (outcome != suspended) {
                                                            outcome = Unit.INSTANCE;
                                                        }
                                                        break awaitOutcome;
                                                    } catch (Exception caught) {
                                                        failure = caught;
                                                    }
                                                }
                                                // capturedValue is read again here because this may
                                                // be a resumed call, in which the first run's locals
                                                // no longer exist.
                                                LoggerFacade.logErrorThrowable("AppRegistry",
                                                        StringUtils.concat("failed deactivate app ", ((AppRecord) this.capturedValue).appId), failure);
                                                break finish;
                                            }
                                            // Same as body 25: it awaits the Deferred receiver and
                                            // returns its value through returnResult.
                                            case 29: {
                                                suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    return result;
                                                }
                                                deferred = (Deferred) unwrapResult(obj, this);
                                                this.label = 1;
                                                result = deferred.await(this);
                                                break returnResult;
                                            }
                                            // Shuts the RPC down in three steps. Services are
                                            // cleared, every pending call is completed with an
                                            // RpcShutdownException, and the sender is dropped.
                                            // Each awaiter of a pending request resumes with that
                                            // exception. The unwrapped receiver and capturedValue
                                            // are the same Rpc.
                                            case 30: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                ((Rpc) unwrapResult(obj, this)).services.clear();
                                                // Each pending call gets its own new
                                                // RpcShutdownException, so awaiters do not share one
                                                // exception object. With no pending calls the loop
                                                // does nothing, and only services and sender are
                                                // reset.
                                                Iterator iterator = StringUtil.valuesIterator(((Rpc) this.capturedValue).pendingCalls);
                                                while (iterator.hasNext()) {
                                                    CompletableDeferred pending = (CompletableDeferred) StringUtil.next(iterator);
                                                    RpcShutdownException shutdown = new RpcShutdownException("rpc service is shutdown");
                                                    pending.completeExceptionally(shutdown);
                                                }
                                                ((Rpc) this.capturedValue).sender = null;
                                                break finish;
                                            }
                                            // Closes the transport's session only when the
                                            // transport is a ClosableTransport. Any other
                                            // transport type is left as it is, and the body still
                                            // finishes with Unit without suspending.
                                            case 31: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                Transport transport = ((TransportConnection) unwrapResult(obj, this)).transport;
                                                if (transport instanceof ClosableTransport) {
                                                    ((ClosableTransport) transport).session.close();
                                                }
                                                break finish;
                                            }
                                            // Fetches tokens under client.lock. A fetch failure is
                                            // logged and stored as a provider of no identity, so
                                            // viewerSession and userSessionState are updated on both
                                            // paths. Only the fetch is guarded: an exception from
                                            // the state update propagates.
                                            case 32: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                AuthServiceClient client = (AuthServiceClient) unwrapResult(obj, this);
                                                Unit done;
                                                // Holding client.lock keeps the fetch, the
                                                // viewerSession write and the state update together,
                                                // so another thread that takes the same lock sees
                                                // either both changes or neither.
                                                synchronized (client.lock) {
                                                    ViewerContextProvider2 tokenResult;
                                                    try {
                                                        // The fetch runs while the lock is held, so a slow
                                                        // fetch blocks every other thread waiting on
                                                        // client.lock for that long.
                                                        ViewerIdentity tokens = AuthServiceClient.fetchCredentials(client);
                                                        tokenResult = new ViewerContextProvider2(tokens);
                                                        client.viewerSession = tokenResult;
                                                    } catch (Exception caught) {
                                                        LoggerFacade.logErrorThrowable("AuthServiceClient", "Failed to get tokens", caught);
                                                        tokenResult = new ViewerContextProvider2(null);
                                                        client.viewerSession = tokenResult;
                                                    }
                                                    MutableState2.update(null, tokenResult, client.userSessionState);
                                                    done = Unit.INSTANCE;
                                                }
                                                // Returns Unit directly instead of going through
                                                // finish; the result is the same.
                                                return done;
                                            }
                                            // Checks connectivity before fetching tokens. When
                                            // sharedInstance exists and its networkState() returns
                                            // 0, it registers a network listener for the client
                                            // and posts a push of the status to the monitor's
                                            // handler. It then launches a ScopedTask with index 39
                                            // for the client and listener, and finishes without
                                            // fetching. Otherwise it fetches under client.lock.
                                            // When sharedInstance is null, the wait is skipped and
                                            // the fetch happens at once.
                                            case 33:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                // This failure check sits before the try, so a
                                                // failure passed in is thrown, not logged.
                                                ResultUtils.throwOnFailure(obj);
                                                try {
                                                    NetworkUtil monitor = AuthServiceClient.sharedInstance;
                                                    if (monitor != null && monitor.networkState() == 0) {
                                                        LoggerFacade.logWarnMessage("AuthServiceClient",
                                                                "No internet connection detected, waiting for network before checking for auth token");
                                                        AuthServiceClient client = (AuthServiceClient) this.capturedValue;
                                                        NetworkStatusCallbackAdapter listener = new NetworkStatusCallbackAdapter(client);
                                                        // sharedInstance is read again and null-checked, so
                                                        // registration is skipped rather than failing if the
                                                        // field became null after the first check.
                                                        NetworkUtil currentMonitor = AuthServiceClient.sharedInstance;
                                                        if (currentMonitor != null) {
                                                            currentMonitor.statusListeners.add(listener);
                                                            // The listener is added to statusListeners before
                                                            // the push task is posted, so it is already in the
                                                            // list when the handler runs that task.
                                                            currentMonitor.handler.post(new NetworkStatusPushTask(currentMonitor, listener));
                                                        }
                                                        AuthServiceClient waitingClient = (AuthServiceClient) this.capturedValue;
                                                        // The client serves as the receiver and supplies the
                                                        // scope. The body finishes without waiting for the
                                                        // launched task.
                                                        ScopedTask.launch(waitingClient, listener, waitingClient.scope, 39);
                                                        break finish;
                                                    }
                                                    // Connected, or no monitor at all: fetch now. The
                                                    // new provider is assigned to viewerSession inside
                                                    // the update call, so the field and the state update
                                                    // get the same object.
                                                    AuthServiceClient client = (AuthServiceClient) this.capturedValue;
                                                    synchronized (client.lock) {
                                                        ViewerIdentity tokens = AuthServiceClient.fetchCredentials(client);
                                                        MutableState2.update(null, client.viewerSession = new ViewerContextProvider2(tokens), client.userSessionState);
                                                        break finish;
                                                    }
                                                } catch (Exception caught) {
                                                    LoggerFacade.logErrorThrowable("AuthServiceClient", "Failed to get tokens", caught);
                                                    AuthServiceClient client = (AuthServiceClient) this.capturedValue;
                                                    synchronized (client.lock) {
                                                        MutableState2.update(null, client.viewerSession = new ViewerContextProvider2(null), client.userSessionState);
                                                        break finish;
                                                    }
                                                }
                                            // Resolves the interaction manager through
                                            // ScopedProvider from the receiver on each run. The
                                            // stop call's result is only checked for failure, and
                                            // the body then finishes with Unit.
                                            case 34: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    ResultUtils.throwOnFailure(obj);
                                                    break finish;
                                                }
                                                // Suspends until the interaction manager has
                                                // stopped the running interaction.
                                                InteractionManager manager = (InteractionManager) ScopedProvider.getValue(((MetaAIService) unwrapResult(obj,
                                                        this)).interactionManager);
                                                this.label = 1;
                                                outcome = manager.stopInteractionSafely(this);
                                                break awaitOutcome;
                                            }
                                            // Garvoria setup, gated by the boolean
                                            // "assistant_on_oculus:garvoria_enabled". Every failure
                                            // is logged and swallowed, so this body never throws.
                                            case 35: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                GarvoriaManager garvoriaManager = (GarvoriaManager) ScopedProvider.getValue(((MetaAIService) unwrapResult(obj, this)).garvoriaManager);
                                                try {
                                                    // The flag is read through the config source's
                                                    // feature flags on every run. When it is off, only
                                                    // the disabled message is logged and nothing else
                                                    // runs.
                                                    if (AssistantConfig.featureFlags((AssistantConfig) ScopedProvider.getValue(garvoriaManager.configSource)).isEnabled("assistant_on_oculus:garvoria_enabled")) {
                                                        LoggerFacade.logInfoMessage("GarvoriaManager",
                                                                "Garvoria initializer is enabled, initializing Garvoria");
                                                        GarvoriaInitializer initializer = GarvoriaInitializer.INSTANCE;
                                                        initializedNow: {
                                                            // Locking on the initializer singleton makes
                                                            // checking initialized and doing the setup one step.
                                                            // Of two concurrent runs, only one initializes, and
                                                            // the other logs that initialization already
                                                            // happened.
                                                            synchronized (initializer) {
                                                                if (!GarvoriaInitializer.initialized) {
                                                                    LoggerFacade.logInfoMessage("OculusAssistantAppGarvoriaInitializer",
                                                                            "Preparing to initialize Garvoria");
                                                                    // The performance logger is fetched from the
                                                                    // component registry and wrapped for the
                                                                    // environment. The reporter and handler are both
                                                                    // constructed with 0.
                                                                    QuickPerformanceLogger logger = (QuickPerformanceLogger) Ultralight.getComponent(ContextKeys.QUICK_PERFORMANCE_LOGGER);
                                                                    GarvoriaPerfLogger perfLogger = new GarvoriaPerfLogger(logger);
                                                                    GarvoriaReporter reporter = new GarvoriaReporter(0);
                                                                    GarvoriaHandler garvoriaHandler = new GarvoriaHandler(0);
                                                                    GarvoriaEnvironment environment = new GarvoriaEnvironment(perfLogger, garvoriaHandler, reporter);
                                                                    // The environment and the registry globals are
                                                                    // swapped under the class lock so they change
                                                                    // together. requireNonNull fails before
                                                                    // GarvoriaRegistry.globals is assigned, and initialized
                                                                    // then stays false, so a later call tries again.
                                                                    synchronized (GarvoriaEnvironment.class) {
                                                                        GarvoriaEnvironment.current = environment;
                                                                        GarvoriaGlobals globals = GarvoriaEnvironment.globals;
                                                                        Checks.requireNonNull(globals, 0);
                                                                        GarvoriaRegistry.globals = globals;
                                                                    }
                                                                    // Set only after the registry swap succeeds. An
                                                                    // exception before this line leaves it false.
                                                                    GarvoriaInitializer.initialized = true;
                                                                    LoggerFacade.logInfoMessage("OculusAssistantAppGarvoriaInitializer",
                                                                            "Garvoria initialized successfully");
                                                                    // initializedNow exits to the manager's success
                                                                    // message. Leaving the synchronized block without
                                                                    // this break means an earlier run already
                                                                    // initialized, and both the initializer and the
                                                                    // manager log that.
                                                                    break initializedNow;
                                                                }
                                                                LoggerFacade.logInfoMessage("OculusAssistantAppGarvoriaInitializer",
                                                                        "Garvoria is already initialized");
                                                            }
                                                            LoggerFacade.logInfoMessage("GarvoriaManager",
                                                                    "Garvoria was already initialized");
                                                            break finish;
                                                        }
                                                        LoggerFacade.logInfoMessage("GarvoriaManager", "Garvoria initialized successfully");
                                                        break finish;
                                                    }
                                                    LoggerFacade.logInfoMessage("GarvoriaManager",
                                                            "Garvoria initializer is disabled via MobileConfig");
                                                    break finish;
                                                } catch (Exception caught) {
                                                    LoggerFacade.logErrorThrowable("GarvoriaManager", "Failed to initialize Garvoria", caught);
                                                    break finish;
                                                }
                                            }
                                            // Prefetches auth tokens by running an
                                            // AuthPrefetchTask inside coroutineScope, which
                                            // returns only after every coroutine started inside it
                                            // has finished. Failures on the first run and on
                                            // resume are logged as a warning, and the body then
                                            // ends with Unit. The first-run failure check sits
                                            // outside the try, so a failure passed into that first
                                            // call still propagates.
                                            case 36: {
                                                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                int state = this.label;
                                                Exception failure;
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        throw StringUtil.illegalStateError();
                                                    }
                                                    try {
                                                        ResultUtils.throwOnFailure(obj);
                                                        break finish;
                                                    } catch (Exception caught) {
                                                        failure = caught;
                                                    }
                                                } else {
                                                    ResultUtils.throwOnFailure(obj);
                                                    try {
                                                        AccountAuthProviderImpl authProvider = (AccountAuthProviderImpl) ScopedProvider.getValue(((MetaAIService) this.capturedValue).accountAuthProvider);
                                                        this.label = 1;
                                                        AuthPrefetchTask prefetchTask = new AuthPrefetchTask(authProvider, null, 6);
                                                        outcome = CoroutineScopeKt.coroutineScope(prefetchTask, this);
                                                        // A prefetch that finishes without suspending is
                                                        // reported as Unit. A suspended one keeps the
                                                        // marker, so awaitOutcome returns it.
                                                        if (outcome != suspended) {
                                                            outcome = Unit.INSTANCE;
                                                        }
                                                        break awaitOutcome;
                                                    } catch (Exception caught) {
                                                        failure = caught;
                                                    }
                                                }
                                                LoggerFacade.logWarningThrowable("MetaAIService", "Failed to prefetch auth tokens", failure);
                                                break finish;
                                            }
                                            // Goes straight to the stopPlayback tail; body 40 does
                                            // the same.
                                            case 37:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                break stopPlayback;
                                            // Resets the receiver's media player. message is set
                                            // before the try so that the shared log call after the
                                            // switch reports this text. A null player is skipped
                                            // and the body finishes quietly. An exception from
                                            // reset goes to that log call instead of finishing
                                            // here.
                                            case 38:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                ResultUtils.throwOnFailure(obj);
                                                message = "Error resetting media player on completion";
                                                try {
                                                    MediaPlayer mediaPlayer = ((ActivityLogActions) this.capturedValue).mediaPlayer;
                                                    if (mediaPlayer != null) {
                                                        mediaPlayer.reset();
                                                    }
                                                    break finish;
                                                } catch (Exception caught) {
                                                    error = caught;
                                                    // This plain break leaves the switch, not finish.
                                                    // Control lands on the error log below, with message
                                                    // and error set.
                                                    break;
                                                }
                                            // Creates a new MediaPlayer for the receiver, sets its
                                            // audio attributes to content type 2 and usage 1, and
                                            // installs a PlayerCompletionListener. The listener is
                                            // built from capturedValue with argument 0. The
                                            // receiver's mediaPlayer field is assigned only after
                                            // this setup, so the stored player is already
                                            // configured.
                                            case 39: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                ActivityLogActions player = (ActivityLogActions) unwrapResult(obj, this);
                                                MediaPlayer mediaPlayer = new MediaPlayer();
                                                Object captured = this.capturedValue;
                                                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                                                        .setContentType(2).setUsage(1).build());
                                                mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(captured, 0));
                                                player.mediaPlayer = mediaPlayer;
                                                break finish;
                                            }
                                            case 40:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                break stopPlayback;
                                            // The pause counterpart of body 38, with its own error
                                            // message. A null player is skipped.
                                            case 41:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                ResultUtils.throwOnFailure(obj);
                                                message = "Error pausing audio";
                                                try {
                                                    MediaPlayer mediaPlayer = ((ActivityLogActions) this.capturedValue).mediaPlayer;
                                                    if (mediaPlayer != null) {
                                                        mediaPlayer.pause();
                                                    }
                                                    break finish;
                                                } catch (Exception caught) {
                                                    error = caught;
                                                    break;
                                                }
                                            // Marks the receiver as playing by passing true to
                                            // applyPlayState. Body 43 and the stopPlayback tail
                                            // pass false.
                                            case 42:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                playerState = (ActivityLogActions) unwrapResult(obj, this);
                                                playing = true;
                                                ActivityLogActions.applyPlayState(playerState, playing);
                                                break finish;
                                            // Clears the completion listener and held result, then
                                            // marks the player as not playing. The unwrapped
                                            // object and capturedValue are the same ActivityLogActions.
                                            case 43: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                ActivityLogActions clearedPlayer = (ActivityLogActions) unwrapResult(obj, this);
                                                clearedPlayer.completionListener = null;
                                                clearedPlayer.resultHolder.setValue(null);
                                                playerState = (ActivityLogActions) this.capturedValue;
                                                playing = false;
                                                ActivityLogActions.applyPlayState(playerState, playing);
                                                break finish;
                                            }
                                            // Sets the receiver MutableState to Boolean.TRUE, so
                                            // anything reading that state through snapshots sees
                                            // the new value.
                                            case 44:
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                ((MutableState) unwrapResult(obj, this)).setValue(Boolean.TRUE);
                                                break finish;
                                            // Builds a photo-capture executor on the app context
                                            // and returns toActionResult of fresh arguments and
                                            // that executor. The value is returned directly, not
                                            // through finish, so the caller receives the action
                                            // result rather than Unit. Bodies 46 to 48 and the
                                            // default body follow the same shape with other
                                            // executors.
                                            case 45: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                Context context = ((AssistantAppFunctions) unwrapResult(obj, this)).appContext;
                                                handler = new CapturePhotoExecutor(context);
                                                return AssistantAppFunctions.toActionResult(CommonHelpers.newArguments(), handler);
                                            }
                                            // Picks the executor from functionsBridge.enabled:
                                            // true gives CloseNavigatorExecutor and false gives
                                            // ToggleDesktopVisibilityExecutor. Both are built on
                                            // the same app context, since the unwrapped receiver
                                            // and capturedValue are the same object.
                                            case 46: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                boolean enabled = ((AssistantAppFunctions) unwrapResult(obj, this)).functionsBridge.enabled;
                                                Context context = ((AssistantAppFunctions) this.capturedValue).appContext;
                                                handler = enabled ? new CloseNavigatorExecutor(context) : new ToggleDesktopVisibilityExecutor(context);
                                                return AssistantAppFunctions.toActionResult(CommonHelpers.newArguments(), handler);
                                            }
                                            case 47: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                Context context = ((AssistantAppFunctions) unwrapResult(obj, this)).appContext;
                                                handler = new OpenBluetoothSettingsAction(context);
                                                return AssistantAppFunctions.toActionResult(CommonHelpers.newArguments(), handler);
                                            }
                                            case 48: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                Context context = ((AssistantAppFunctions) unwrapResult(obj, this)).appContext;
                                                handler = new StartCastingExecutor(context);
                                                return AssistantAppFunctions.toActionResult(CommonHelpers.newArguments(), handler);
                                            }
                                            // Serves index 49 and any index not matched above, and
                                            // returns the action result for its settings executor.
                                            default: {
                                                if (this.label != 0) {
                                                    throw StringUtil.illegalStateError();
                                                }
                                                Context context = ((AssistantAppFunctions) unwrapResult(obj, this)).appContext;
                                                handler = new OpenQuestLinkSettingsAction(context);
                                                return AssistantAppFunctions.toActionResult(CommonHelpers.newArguments(), handler);
                                            }
                                        }
                                        // Reached only by the plain break in bodies 38 and 41
                                        // after an exception, and both set message and error on
                                        // that path.
                                        LoggerFacade.logErrorThrowable("ActivityLogItemActionsViewModel", message, error);
                                        break finish;
                                    }
                                    // Tail for bodies 37 and 40. The player is marked as not
                                    // playing, then its completion listener and held result are
                                    // cleared. The unwrapped object and capturedValue are the same
                                    // ActivityLogActions.
                                    ActivityLogActions.applyPlayState((ActivityLogActions) unwrapResult(obj, this), false);
                                    // The order is the reverse of body 43, which clears the
                                    // listener and held result before it marks the player as not
                                    // playing.
                                    ActivityLogActions stoppedPlayer = (ActivityLogActions) this.capturedValue;
                                    stoppedPlayer.completionListener = null;
                                    stoppedPlayer.resultHolder.setValue(null);
                                    break finish;
                                }
                                // Tail for bodies 10, 12, 13 and 16. cancel marks the press canceled
                                // and releases its lock only if still held.
                                press = (PressGestureScopeImpl) unwrapResult(obj, this);
                                press.cancel();
                            }
                            // Shared press tail: release and cancel have freed the lock already.
                            break finish;
                        }
                        // Tail for bodies 9, 25 and 29. A suspended call passes the marker up; any
                        // other value is the awaited result and goes back to the caller as it is.
                        if (result == suspendedResult) {
                            return suspendedResult;
                        }
                        return result;
                    }
                    // The emit task runs in the node's scope, apart from this coroutine, so
                    // hoverInteraction is written below without waiting for the emit to happen.
                    CoroutineLauncher.launchIn(emitTask, scope);
                }
                // Stores the new Enter for body 1, or null for body 2. Both paths reach here
                // whether or not an interaction source existed.
                hoverNode.hoverInteraction = interaction;
                break finish;
            }
            // Shared suspension check for every body that breaks to awaitOutcome. The marker goes
            // up to the caller so the coroutine is resumed later at its saved label, and any
            // finished value is dropped in favor of Unit.
            if (outcome == suspended) {
                return suspended;
            }
        }
        // The result of every body that leaves through finish, and of each awaited step that
        // completed without suspending.
        return Unit.INSTANCE;
    }
}
