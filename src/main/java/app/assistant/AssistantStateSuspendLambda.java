/*
 * Runs thirty-two coroutine bodies, 0 to 30 plus a default, from one SuspendLambda; switchId picks
 * the body, and each body casts receiver to the object it works on. create and invoke always build
 * a fresh instance with the same switchId and, outside the default body, the same receiver, so
 * each run starts at label 0 with its own resume point. Many cases leave the switch through
 * labeled breaks into shared tails that set a transcript mode, log and finish the view state's
 * activity, or turn a non-suspended result into Unit. Bodies 1 and 3 run 0 or 2 on
 * MainLooperDispatcher, 12 launches 11, and 20 runs 19 under a timeout.
 */
package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.VelocityTracker;

import androidx.compose.runtime.MutableState;

import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.meta.libraries.appmanager.aidl.PackageInfoArg;
import com.lorletix.assistant.metaai.MetaAIService;
import com.lorletix.assistant.metaai.audio.AudioStreamPlayer;
import com.lorletix.assistant.metaai.ui.viewmodel.MetaAIUIViewModel$observeAssistantState$1$1;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;
import com.lorletix.auth.libraries.accountauth.OculusAccountAuthProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharingCommand;

// Several coroutine bodies merged into one class; switchId selects the body that runs.
public final class AssistantStateSuspendLambda extends SuspendLambda implements BinaryAction {
    /**
     * Resume point of the state machine. Bodies that never suspend require 0 and throw otherwise.
     * Suspending bodies set 1, and 2 for a second call, before each suspending call, so a resumed
     * invokeSuspend skips past the step already done.
     */
    public int label;
    /**
     * Body selector: 0 to 30 choose a case, and any other value runs the default body; the
     * one-argument constructor uses 31. Because it is final, create and invoke pass it on
     * explicitly to every copy they make.
     */
    public final int switchId;
    /**
     * Object the body acts on: an AssistantViewState for 0 to 10, AssistantStateManager for 11 and
     * 12, AssistantUiViewModel for 13, ManagedClient for 14, VoicePersonaLoader for 15,
     * AccountAuthProviderImpl for 17 to 22, PackageContextProvider for 23, PopupData for 24,
     * SessionControl for 25 and 26, GestureNode for 27 to 29 and a Flow for 30. The default body
     * instead gets the value passed to create.
     */
    public Object receiver;

    /**
     * Selects the default body (switchId 31), which compares its receiver with SharingCommand.START.
     * The receiver is filled in later by create.
     */
    public AssistantStateSuspendLambda(Continuation continuation) {
        super(2, continuation);
        this.switchId = 31;
    }

    /**
     * Builds the instance for bodies 0 to 30. Cases 1, 3, 12 and 20 pass a null continuation
     * because the instance they build only serves as a block for withContext, launch or
     * withTimeout. Those calls reach it through create or invoke, which make a fresh copy with a
     * real completion.
     */
    public AssistantStateSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.receiver = obj;
    }

    /**
     * Shortcut for the three-argument constructor, used by create, invoke and the bodies that
     * start other bodies.
     */
    public static AssistantStateSuspendLambda newInstance(Object obj, Continuation continuation, int i) {
        return new AssistantStateSuspendLambda(obj, continuation, i);
    }

    /**
     * Makes the copy that actually runs. For ids 0 to 30, value is ignored and receiver is shared
     * with this instance; only the completion changes. The default branch is the only one that
     * reads value, storing it as the new receiver, so one template can be reused with a different
     * argument on each call.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation lambda;
        switch (this.switchId) {
            case 0:
                lambda = newInstance(this.receiver, completion, 0);
                return lambda;
            case 1:
                lambda = newInstance(this.receiver, completion, 1);
                return lambda;
            case 2:
                lambda = newInstance(this.receiver, completion, 2);
                return lambda;
            case 3:
                lambda = newInstance(this.receiver, completion, 3);
                return lambda;
            case 4:
                lambda = newInstance(this.receiver, completion, 4);
                return lambda;
            case 5:
                lambda = newInstance(this.receiver, completion, 5);
                return lambda;
            case 6:
                lambda = newInstance(this.receiver, completion, 6);
                return lambda;
            case 7:
                lambda = newInstance(this.receiver, completion, 7);
                return lambda;
            case 8:
                lambda = newInstance(this.receiver, completion, 8);
                return lambda;
            case 9:
                lambda = newInstance(this.receiver, completion, 9);
                return lambda;
            case 10:
                lambda = newInstance(this.receiver, completion, 10);
                return lambda;
            case 11:
                lambda = newInstance(this.receiver, completion, 11);
                return lambda;
            case 12:
                lambda = newInstance(this.receiver, completion, 12);
                return lambda;
            case 13:
                lambda = newInstance(this.receiver, completion, 13);
                return lambda;
            case 14:
                lambda = newInstance(this.receiver, completion, 14);
                return lambda;
            case 15:
                lambda = newInstance(this.receiver, completion, 15);
                return lambda;
            case 16:
                lambda = newInstance(this.receiver, completion, 16);
                return lambda;
            case 17:
                lambda = newInstance(this.receiver, completion, 17);
                return lambda;
            case 18:
                lambda = newInstance(this.receiver, completion, 18);
                return lambda;
            case 19:
                lambda = newInstance(this.receiver, completion, 19);
                return lambda;
            case 20:
                lambda = newInstance(this.receiver, completion, 20);
                return lambda;
            case 21:
                lambda = newInstance(this.receiver, completion, 21);
                return lambda;
            case 22:
                lambda = newInstance(this.receiver, completion, 22);
                return lambda;
            case 23:
                lambda = newInstance(this.receiver, completion, 23);
                return lambda;
            case 24:
                lambda = newInstance(this.receiver, completion, 24);
                return lambda;
            case 25:
                lambda = newInstance(this.receiver, completion, 25);
                return lambda;
            case 26:
                lambda = newInstance(this.receiver, completion, 26);
                return lambda;
            case 27:
                lambda = newInstance(this.receiver, completion, 27);
                return lambda;
            case 28:
                lambda = newInstance(this.receiver, completion, 28);
                return lambda;
            case 29:
                lambda = newInstance(this.receiver, completion, 29);
                return lambda;
            case 30:
                lambda = newInstance(this.receiver, completion, 30);
                return lambda;
            // Builds a switchId-31 instance through the one-argument constructor and only then
            // sets receiver. The argument of each call, not the template's receiver, is therefore
            // what the default body compares against SharingCommand.START.
            default:
                AssistantStateSuspendLambda instance = new AssistantStateSuspendLambda(completion);
                instance.receiver = value;
                return instance;
        }
    }

    /**
     * Starts one run: every branch builds a fresh copy and calls invokeSuspend on it with Unit as
     * the initial result. Cases 0, 30 and the default go through create. The others call
     * newInstance directly, which for ids 1 to 29 gives the same copy create would. The return
     * value is the body's result or the suspension marker.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.switchId) {
            case 0:
                return ((AssistantStateSuspendLambda) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return newInstance(this.receiver, (Continuation) completion, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return newInstance(this.receiver, (Continuation) completion, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return newInstance(this.receiver, (Continuation) completion, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return newInstance(this.receiver, (Continuation) completion, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return newInstance(this.receiver, (Continuation) completion, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return newInstance(this.receiver, (Continuation) completion, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return newInstance(this.receiver, (Continuation) completion, 7).invokeSuspend(Unit.INSTANCE);
            case 8:
                return newInstance(this.receiver, (Continuation) completion, 8).invokeSuspend(Unit.INSTANCE);
            case 9:
                return newInstance(this.receiver, (Continuation) completion, 9).invokeSuspend(Unit.INSTANCE);
            case 10:
                return newInstance(this.receiver, (Continuation) completion, 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                return newInstance(this.receiver, (Continuation) completion, 11).invokeSuspend(Unit.INSTANCE);
            case 12:
                return newInstance(this.receiver, (Continuation) completion, 12).invokeSuspend(Unit.INSTANCE);
            case 13:
                return newInstance(this.receiver, (Continuation) completion, 13).invokeSuspend(Unit.INSTANCE);
            case 14:
                return newInstance(this.receiver, (Continuation) completion, 14).invokeSuspend(Unit.INSTANCE);
            case 15:
                return newInstance(this.receiver, (Continuation) completion, 15).invokeSuspend(Unit.INSTANCE);
            case 16:
                return newInstance(this.receiver, (Continuation) completion, 16).invokeSuspend(Unit.INSTANCE);
            case 17:
                return newInstance(this.receiver, (Continuation) completion, 17).invokeSuspend(Unit.INSTANCE);
            case 18:
                return newInstance(this.receiver, (Continuation) completion, 18).invokeSuspend(Unit.INSTANCE);
            case 19:
                return newInstance(this.receiver, (Continuation) completion, 19).invokeSuspend(Unit.INSTANCE);
            case 20:
                return newInstance(this.receiver, (Continuation) completion, 20).invokeSuspend(Unit.INSTANCE);
            case 21:
                return newInstance(this.receiver, (Continuation) completion, 21).invokeSuspend(Unit.INSTANCE);
            case 22:
                return newInstance(this.receiver, (Continuation) completion, 22).invokeSuspend(Unit.INSTANCE);
            case 23:
                return newInstance(this.receiver, (Continuation) completion, 23).invokeSuspend(Unit.INSTANCE);
            case 24:
                return newInstance(this.receiver, (Continuation) completion, 24).invokeSuspend(Unit.INSTANCE);
            case 25:
                return newInstance(this.receiver, (Continuation) completion, 25).invokeSuspend(Unit.INSTANCE);
            case 26:
                return newInstance(this.receiver, (Continuation) completion, 26).invokeSuspend(Unit.INSTANCE);
            case 27:
                return newInstance(this.receiver, (Continuation) completion, 27).invokeSuspend(Unit.INSTANCE);
            case 28:
                return newInstance(this.receiver, (Continuation) completion, 28).invokeSuspend(Unit.INSTANCE);
            case 29:
                return newInstance(this.receiver, (Continuation) completion, 29).invokeSuspend(Unit.INSTANCE);
            case 30:
                return ((AssistantStateSuspendLambda) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                AssistantStateSuspendLambda instance = (AssistantStateSuspendLambda) create(value, (Continuation) completion);
                return instance.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * All bodies share one switch inside nested labeled blocks. A case either returns directly or
     * breaks to a label: disableTranscripts and applyMode lead to a setMode call, awaitOutcome
     * checks for suspension, finishTutorial logs and finishes the activity, and done returns Unit.
     * A plain break out of the switch, used by 13 and 30, maps a non-suspended outcome to Unit
     * before the awaitOutcome check.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        done: {
            finishTutorial: {
                CoroutineSingletons suspended;
                Object outcome;
                awaitOutcome: {
                    TranscriptController controller;
                    TranscriptMode mode;
                    applyMode: {
                        disableTranscripts: {
                            Object value;
                            switch (this.switchId) {
                                // Bodies 0 and 2 behave the same: they never suspend and jump
                                // straight to the finishTutorial tail. Bodies 1 and 3 run them on
                                // MainLooperDispatcher after the client wait.
                                case 0:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    break finishTutorial;
                                // Three steps. Label 0 starts the client wait, label 1 resumes
                                // with the object that wait produced, and label 2 resumes after
                                // withContext returns. Any label other than 0 or 1 goes straight
                                // to done and ends with Unit, so a resumed run never repeats the
                                // listener removal or the finish.
                                case 1:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                ResultUtils.throwOnFailure(result);
                                                break done;
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            // Waits until the managed client is connected, then
                                            // detaches the view state's interaction listener
                                            // before the next step runs.
                                            ManagedClient client = ((AssistantViewState) this.receiver).managedClient;
                                            this.label = 1;
                                            result = client.waitForClient(this);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                        }
                                        ((MetaAIService) result).removeInteractionManagerListener(((AssistantViewState) this.receiver).interactionListener);
                                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                        CoroutineDispatcher mainDispatcher = MainLooperDispatcher.INSTANCE;
                                        // withContext switches to MainLooperDispatcher for body 0
                                        // and suspends this coroutine until that body ends. The
                                        // analytics log and activity.finish therefore run on that
                                        // dispatcher, after the listener removal; label 2 marks
                                        // this wait.
                                        AssistantStateSuspendLambda finishLambda = newInstance(this.receiver, null, 0);
                                        this.label = 2;
                                        outcome = BuildersKt.withContext(mainDispatcher, finishLambda, this);
                                        break awaitOutcome;
                                    }
                                case 2:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    break finishTutorial;
                                // Same steps as body 1, but the finish step is body 2, which takes
                                // the same path as body 0.
                                case 3:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                ResultUtils.throwOnFailure(result);
                                                break done;
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            ManagedClient client = ((AssistantViewState) this.receiver).managedClient;
                                            this.label = 1;
                                            result = client.waitForClient(this);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                        }
                                        ((MetaAIService) result).removeInteractionManagerListener(((AssistantViewState) this.receiver).interactionListener);
                                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                        CoroutineDispatcher mainDispatcher = MainLooperDispatcher.INSTANCE;
                                        AssistantStateSuspendLambda finishLambda = newInstance(this.receiver, null, 2);
                                        this.label = 2;
                                        outcome = BuildersKt.withContext(mainDispatcher, finishLambda, this);
                                        break awaitOutcome;
                                    }
                                // Bodies 4 and 5 are identical. Without suspending, they break to
                                // the disableTranscripts tail, which sets TranscriptMode.DISABLE
                                // on the controller taken from transcriptProvider.
                                case 4:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    break disableTranscripts;
                                case 5:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    break disableTranscripts;
                                // Bodies 6, 7 and 8 emit a step event to stepEvents and then a
                                // flag to activeState: the idle event with false, the active event
                                // with true, and the finished event with false. The flag is only
                                // emitted after the event emit has returned. Either emit may
                                // suspend, which is why labels 1 and 2 exist.
                                case 6:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                ResultUtils.throwOnFailure(result);
                                                break done;
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            MutableSharedFlow events = ((AssistantViewState) this.receiver).stepEvents;
                                            IdleStepEvent event = IdleStepEvent.INSTANCE;
                                            this.label = 1;
                                            if (events.emit(event, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        MutableSharedFlow activeState = ((AssistantViewState) this.receiver).activeState;
                                        Boolean active = Boolean.FALSE;
                                        this.label = 2;
                                        outcome = activeState.emit(active, this);
                                        break awaitOutcome;
                                    }
                                case 7:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                ResultUtils.throwOnFailure(result);
                                                break done;
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            MutableSharedFlow events = ((AssistantViewState) this.receiver).stepEvents;
                                            ActiveStepEvent event = ActiveStepEvent.INSTANCE;
                                            this.label = 1;
                                            if (events.emit(event, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        MutableSharedFlow activeState = ((AssistantViewState) this.receiver).activeState;
                                        Boolean active = true;
                                        this.label = 2;
                                        outcome = activeState.emit(active, this);
                                        break awaitOutcome;
                                    }
                                case 8:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                ResultUtils.throwOnFailure(result);
                                                break done;
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            MutableSharedFlow events = ((AssistantViewState) this.receiver).stepEvents;
                                            FinishedStepEvent event = FinishedStepEvent.INSTANCE;
                                            this.label = 1;
                                            if (events.emit(event, this) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        MutableSharedFlow activeState = ((AssistantViewState) this.receiver).activeState;
                                        Boolean active = Boolean.FALSE;
                                        this.label = 2;
                                        outcome = activeState.emit(active, this);
                                        break awaitOutcome;
                                    }
                                // Unlike 4 and 5, this body loads the controller itself and breaks
                                // to applyMode. That skips the DISABLE assignment, so setMode
                                // receives TranscriptMode.TRANSCRIPTS_ONLY.
                                case 9:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    ResultUtils.throwOnFailure(result);
                                    controller = (TranscriptController) ScopedProvider.getValue(((AssistantViewState) this.receiver).transcriptProvider);
                                    mode = TranscriptMode.TRANSCRIPTS_ONLY;
                                    break applyMode;
                                // Stops audio without suspending. The playback job is cancelled
                                // before the player is stopped. Both holder fields are then set to
                                // null whether or not they were set, so a later run finds nothing
                                // to stop.
                                case 10:
                                    {
                                        if (this.label != 0) {
                                            throw StringUtil.illegalState();
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        AudioPlaybackHolder holder = (AudioPlaybackHolder) ScopedProvider.getValue(((AssistantViewState) this.receiver).audioPlaybackProvider);
                                        Job job = holder.playbackJob;
                                        if (job != null) {
                                            job.cancel(null);
                                        }
                                        holder.playbackJob = null;
                                        AudioStreamPlayer player = holder.player;
                                        if (player != null) {
                                            player.stop();
                                        }
                                        holder.player = null;
                                        break done;
                                    }
                                // Readiness timer: after a 2000 ms delay, it sets isReady and
                                // calls timeoutAction when one is set. If the coroutine is
                                // cancelled during the delay, neither happens. Body 12 cancels the
                                // previous timeout job before launching a new one, so a replaced
                                // timer that is still waiting never fires.
                                case 11:
                                    {
                                        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            this.label = 1;
                                            if (DelayKt.delay(2000L, this) == suspendMarker) {
                                                return suspendMarker;
                                            }
                                        }
                                        AssistantStateManager manager = (AssistantStateManager) this.receiver;
                                        manager.isReady = true;
                                        Function0 timeoutAction = manager.timeoutAction;
                                        if (timeoutAction != null) {
                                            timeoutAction.invoke();
                                        }
                                        break done;
                                    }
                                // Deferred idle switch: waits 500 ms and acts only if
                                // assistantState still holds an ActiveAssistantState. For example,
                                // a state that is still active at 500 ms turns idle then, and
                                // through body 11 sets isReady and calls timeoutAction at about
                                // 2500 ms. If the state is anything else at the 500 ms mark,
                                // nothing happens.
                                case 12:
                                    {
                                        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            this.label = 1;
                                            if (DelayKt.delay(500L, this) == suspendMarker) {
                                                return suspendMarker;
                                            }
                                        }
                                        // The state is read after the delay, not before, so only
                                        // its value at the 500 ms mark decides. It is set to
                                        // IdleAssistantState before the old timeout job is
                                        // cancelled and a new one launched.
                                        if (((AssistantStateManager) this.receiver).assistantState.getValue() instanceof ActiveAssistantState) {
                                            ((AssistantStateManager) this.receiver).assistantState.setValue(IdleAssistantState.INSTANCE);
                                            AssistantStateManager manager = (AssistantStateManager) this.receiver;
                                            Job previousTimeout = manager.getTimeoutJob();
                                            if (previousTimeout != null) {
                                                previousTimeout.cancel(null);
                                            }
                                            // The timer runs in a new scope on
                                            // MainLooperDispatcher rather than as a child of this
                                            // coroutine, so it keeps running after this body ends.
                                            // Its Job is stored through setTimeoutJob, so the next
                                            // idle switch can cancel it first.
                                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(MainLooperDispatcher.INSTANCE);
                                            manager.setTimeoutJob(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, newInstance(manager, null, 11)));
                                        }
                                        break done;
                                    }
                                // Observes the assistant state. It combines assistantState with
                                // getShown() from the state manager, maps the latest pair through
                                // the view model's transform, and hands each result to a
                                // FlowCollectorLambda owned by the view model. collect returns
                                // only when the combined flow ends, so this body stays suspended
                                // until then and afterwards returns Unit.
                                case 13:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        // The state manager is fetched through
                                        // ScopedProvider.getValue once for each flow. combine
                                        // emits only after both flows have produced a value, and
                                        // after that on each new value from either one.
                                        Flow[] flows = {((AssistantStateManager) ScopedProvider.getValue(((AssistantUiViewModel) this.receiver).stateManagerProvider)).assistantState,
                                                ((AssistantStateManager) ScopedProvider.getValue(((AssistantUiViewModel) this.receiver).stateManagerProvider)).getShown()};
                                        AssistantUiViewModel viewModel = (AssistantUiViewModel) this.receiver;
                                        MetaAIUIViewModel$observeAssistantState$1$1 transform = new MetaAIUIViewModel$observeAssistantState$1$1(viewModel,
                                                null);
                                        Object collectorOwner = this.receiver;
                                        FlowCollectorLambda collector = new FlowCollectorLambda(collectorOwner, 12);
                                        this.label = 1;
                                        Flow combined = FlowKt.combine(flows[0], flows[1], transform);
                                        outcome = combined.collect(collector, this);
                                        if (outcome != suspended) {
                                            outcome = Unit.INSTANCE;
                                        }
                                        break;
                                    }
                                // Waits for a ManagedClient connection through a cancellable
                                // suspension. The client's state decides the outcome under
                                // client.lock, and only a call that finds DisconnectedState starts
                                // binding. The result is the connected client object, returned at
                                // once or on resume at label 1.
                                case 14:
                                    {
                                        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            ManagedClient client = (ManagedClient) this.receiver;
                                            this.label = 1;
                                            Continuation intercepted = IntrinsicsKt.intercepted(this);
                                            int shouldBind = 1;
                                            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(intercepted, 1);
                                            cancellable.initCancellability();
                                            // Four states are handled under the lock.
                                            // ConnectedState resumes at once with its client.
                                            // DisconnectedState becomes a ConnectingState with a
                                            // new queue that holds this waiter. ConnectingState
                                            // adds this waiter to the existing queue.
                                            // DestroyedState resumes with a failure built from the
                                            // "Client destroyed" message. Any other state throws
                                            // NoWhenBranchMatchedException.
                                            synchronized (client.lock) {
                                                ManagedClientState clientState = client.state;
                                                Object connected;
                                                if (clientState instanceof ConnectedState) {
                                                    LoggerFacade.logInfoMessage("ManagedClient", "waitForClient - already connected");
                                                    connected = ((ConnectedState) clientState).client;
                                                    cancellable.resumeWith(connected);
                                                    shouldBind = 0;
                                                } else if (clientState instanceof DisconnectedState) {
                                                    LoggerFacade.logInfoMessage("ManagedClient", "waitForClient - disconnected");
                                                    ConcurrentLinkedQueue waiters = new ConcurrentLinkedQueue<>();
                                                    client.state = new ConnectingState(waiters);
                                                    cancellable.invokeOnCancellation(new WaiterRemoval(waiters, cancellable));
                                                    waiters.add(cancellable);
                                                } else {
                                                    if (clientState instanceof ConnectingState) {
                                                        LoggerFacade.logInfoMessage("ManagedClient", "waitForClient - connecting");
                                                        ConcurrentLinkedQueue waiters = ((ConnectingState) clientState).waiters;
                                                        cancellable.invokeOnCancellation(new WaiterRemoval(waiters, cancellable));
                                                        waiters.add(cancellable);
                                                    } else {
                                                        if (!(clientState instanceof DestroyedState)) {
                                                            throw new NoWhenBranchMatchedException();
                                                        }
                                                        LoggerFacade.warn("ManagedClient", "Called waitForClient after destroy");
                                                        connected = ResultKt.createFailure(Factories.newIllegalState("Client destroyed"));
                                                        cancellable.resumeWith(connected);
                                                    }
                                                    // The connecting and destroyed paths clear the flag
                                                    // as the connected path does, so only the
                                                    // disconnected path reaches the bind below.
                                                    shouldBind = 0;
                                                }
                                            }
                                            // Binding runs after the synchronized block, so
                                            // client.lock is not held while bindFunction runs. If
                                            // bindFunction reports false, failPending is called
                                            // with the client and a "Failed to bind service"
                                            // error.
                                            if (shouldBind != 0) {
                                                Function1 bindFunction = client.bindFunction;
                                                if (!MiscUtils.toBoolean(bindFunction.invoke(client))) {
                                                    ManagedClient.failPending(client, Factories.newIllegalState("Failed to bind service"));
                                                }
                                            }
                                            // getResult gives the suspension marker while the
                                            // continuation is still queued. If one of the branches
                                            // above already resumed it, getResult gives that value
                                            // instead.
                                            result = cancellable.getResult();
                                            if (result == suspendMarker) {
                                                return suspendMarker;
                                            }
                                        }
                                        // Both the immediate path and label 1 return the result
                                        // unchanged, so the caller receives the client object
                                        // itself rather than Unit.
                                        return result;
                                    }
                                // Builds the voice persona list without suspending. The selected
                                // id comes from the default SharedPreferences under
                                // "assistant_voice_selection_persona" and falls back to a fixed id
                                // when getString yields null. Each persona in the loader's list
                                // becomes a new VoicePersona, in the same order.
                                case 15:
                                    {
                                        if (this.label != 0) {
                                            throw StringUtil.illegalState();
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        List options = ValueHelpers.newArrayList();
                                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(((VoicePersonaLoader) this.receiver).context);
                                        String selected = "nextgen_en_US.58";
                                        String stored = preferences.getString("assistant_voice_selection_persona",
                                                "nextgen_en_US.58");
                                        if (stored != null) {
                                            selected = stored;
                                        }
                                        for (VoicePersona persona : (List<VoicePersona>) ((VoicePersonaLoader) this.receiver).personas) {
                                            String id = persona.id;
                                            String baseId = id;
                                            Preconditions2.checkNotNullParam(id, 0);
                                            // Strips the version suffix after the first dot.
                                            int dot = id.indexOf(".");
                                            if (dot != -1) {
                                                baseId = id.substring(0, dot);
                                            }
                                            String displayName = persona.name;
                                            String description = persona.description;
                                            // Selection compares the full id, suffix included,
                                            // while baseId drops the suffix. With a stored
                                            // "voiceA.2", the persona "voiceA.2" is selected and
                                            // "voiceA.3" is not, though both get baseId "voiceA".
                                            // If no id matches, no option is selected.
                                            boolean isSelected = id.equals(selected);
                                            options.add(new VoicePersona(id, baseId, displayName, description, null, isSelected, false));
                                        }
                                        ((VoicePersonaLoader) this.receiver).personasState.setValue(options);
                                        break done;
                                    }
                                case 16:
                                    {
                                        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            this.label = 1;
                                            // Waits 5000 ms and then shuts the client down. If
                                            // the coroutine is cancelled during the wait, it is
                                            // never shut down here.
                                            if (DelayKt.delay(5000L, this) == suspendMarker) {
                                                return suspendMarker;
                                            }
                                        }
                                        ((OculusAssistantClient) this.receiver).client.shutdown();
                                        break done;
                                    }
                                // Registers the two account receivers under impl.lock. Body 18
                                // sets isDestroyed under the same lock, so the two bodies never
                                // interleave. If destroy ran first, this body only logs and
                                // registers nothing.
                                case 17:
                                    {
                                        if (this.label != 0) {
                                            throw StringUtil.illegalState();
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        AccountAuthProviderImpl impl = (AccountAuthProviderImpl) this.receiver;
                                        synchronized (impl.lock) {
                                            if (impl.isDestroyed) {
                                                LoggerFacade.logInfoMessage("AccountAuthProviderImpl",
                                                        "init: Skipping listener registration because instance is already destroyed");
                                            } else {
                                                // The token receiver is stored on impl before it is
                                                // registered, so body 18 can find it and unregister
                                                // it.
                                                TokenChangedReceiver tokenReceiver = (TokenChangedReceiver) (impl.tokenReceiver = new TokenChangedReceiver(impl));
                                                Context context = impl.context;
                                                context.registerReceiver(tokenReceiver,
                                                        new IntentFilter("com.lorletix.horizon.ACCESS_TOKEN_CHANGED"), 2);
                                                // The linked-account host wraps a single
                                                // LinkedAccountReceiver and gets its own scope on
                                                // the default dispatcher with a SupervisorJob, so a
                                                // failing child of that scope does not cancel its
                                                // siblings.
                                                BroadcastListener[] listeners = Arrays.copyOf(new BroadcastListener[]{new LinkedAccountReceiver(impl, 1)}, 1);
                                                ReceiverHost linkedReceiver = new ReceiverHost(listeners);
                                                linkedReceiver.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
                                                impl.linkedAccountRemovedListener = linkedReceiver;
                                                ReceiverHost registered = impl.linkedAccountRemovedListener;
                                                if (registered == null) {
                                                    Preconditions2.throwUninitialized("linkedAccountRemovedListener");
                                                    throw Errors.createAndThrow();
                                                }
                                                ReceiverHost.register(context, registered);
                                            }
                                            break done;
                                        }
                                    }
                                // Tears down what body 17 registered, under the same lock.
                                // isDestroyed is set first, so a second call only logs and a later
                                // body 17 skips registration. Each receiver is unregistered only
                                // when its field is set, which covers a destroy that runs before
                                // init registered anything.
                                case 18:
                                    {
                                        if (this.label != 0) {
                                            throw StringUtil.illegalState();
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        AccountAuthProviderImpl impl = (AccountAuthProviderImpl) this.receiver;
                                        synchronized (impl.lock) {
                                            if (impl.isDestroyed) {
                                                LoggerFacade.logInfoMessage("AccountAuthProviderImpl",
                                                        "destroy: Skipping listener deregistration because instance is already destroyed");
                                            } else {
                                                impl.isDestroyed = true;
                                                // listeners is emptied before the platform receivers
                                                // are unregistered, all while the lock is held.
                                                impl.listeners.clear();
                                                BroadcastReceiver tokenReceiver = impl.tokenReceiver;
                                                if (tokenReceiver != null) {
                                                    impl.context.unregisterReceiver(tokenReceiver);
                                                }
                                                ReceiverHost linkedReceiver = impl.linkedAccountRemovedListener;
                                                if (linkedReceiver != null) {
                                                    impl.context.unregisterReceiver(linkedReceiver);
                                                }
                                            }
                                            break done;
                                        }
                                    }
                                // Returns whatever checkLoggedIn produces. That is either its
                                // direct result, when it completes without suspending, or the
                                // resumed result at label 1; nothing is converted to Unit.
                                case 19:
                                    {
                                        value = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            return result;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        AccountAuthProviderImpl impl = (AccountAuthProviderImpl) this.receiver;
                                        this.label = 1;
                                        Object loggedIn = impl.checkLoggedIn(this);
                                        if (loggedIn != value) {
                                            return loggedIn;
                                        }
                                        return value;
                                    }
                                // Bounds body 19 by TimeUnit.SECONDS.toMillis(15), that is 15000
                                // ms. If checkLoggedIn has not finished by then, withTimeout
                                // cancels it and throws TimeoutCancellationException here.
                                // Otherwise its value is returned unchanged, either directly or on
                                // resume at label 1.
                                case 20:
                                    {
                                        value = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            return result;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        long timeout = TimeUnit.SECONDS.toMillis(15);
                                        AssistantStateSuspendLambda check = newInstance(this.receiver, null, 19);
                                        this.label = 1;
                                        Object timed = TimeoutKt.withTimeout(timeout, check, this);
                                        if (timed != value) {
                                            return timed;
                                        }
                                        return value;
                                    }
                                case 21:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        // Bodies 21 and 22 differ only in the call: prefetch the
                                        // DSAT or the UAT. Both end as Unit.
                                        OculusAccountAuthProvider provider = (OculusAccountAuthProvider) ((AccountAuthProviderImpl) this.receiver).providerLazy
                                                .getValue();
                                        this.label = 1;
                                        outcome = provider.prefetchDsatToken(this);
                                        break awaitOutcome;
                                    }
                                case 22:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        OculusAccountAuthProvider provider = (OculusAccountAuthProvider) ((AccountAuthProviderImpl) this.receiver).providerLazy
                                                .getValue();
                                        this.label = 1;
                                        outcome = provider.prefetchUatToken(this);
                                        break awaitOutcome;
                                    }
                                // Lists installed, user-facing apps as a map keyed by package
                                // label. It asks AppManagerClient for packages that match the
                                // query and suspends until the continuation handed to the
                                // connection listener is resumed. It then filters the packages
                                // with isUserFacing and builds an AppInfo for each one that
                                // passes.
                                case 23:
                                    {
                                        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                        } else {
                                            ResultUtils.throwOnFailure(result);
                                            PackageInfoArg info = new PackageInfoArg();
                                            MatchOrigin unknownOrigin = MatchOrigin.MATCH_ORIGIN_UNKNOWN;
                                            // The assignment ORs the unknown-origin bit into
                                            // matchFlags and then ORs the store-origin bit into
                                            // the result. Both bits are set on top of any existing
                                            // ones; statusFlags gets the installed bit the same
                                            // way.
                                            info.matchFlags = (info.matchFlags |= unknownOrigin.getValue()) | MatchOrigin.MATCH_ORIGIN_STORE.getValue();
                                            InstallStatus installed = InstallStatus.MATCH_IS_INSTALLED;
                                            info.statusFlags |= installed.getValue();
                                            AppManagerClient client = AppManagerClient.INSTANCE;
                                            PackageContextProvider contextProvider = (PackageContextProvider) this.receiver;
                                            Map aliases = PackageContextProvider.ACTIVITY_PROCESS_ALIASES;
                                            Context ctx = contextProvider.context;
                                            this.label = 1;
                                            ValueProvider query = new ValueProvider(info, 14);
                                            // getResult on this continuation, below, decides
                                            // whether this run returns the marker or continues
                                            // with the package list at once.
                                            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
                                            cancellable.initCancellability();
                                            ContinuationConnectionListener listener = new ContinuationConnectionListener(ctx, query, cancellable);
                                            // Connect and, on cancellation, disconnect are both
                                            // posted to AppManagerClient.handler rather than
                                            // called here, so they run on that handler's thread in
                                            // the order they were posted.
                                            AppManagerClient.handler.post(new ConnectRunnable(ctx, listener));
                                            cancellable.invokeOnCancellation(cause -> {
                                                AppManagerClient.handler.post(new AppManagerDisconnectRunnable(ctx, listener));
                                                return Unit.INSTANCE;
                                            });
                                            result = cancellable.getResult();
                                            if (result == suspendMarker) {
                                                return suspendMarker;
                                            }
                                        }
                                        // result is the package list, whether it arrived without
                                        // suspending or on resume at label 1.
                                        Iterable packages = (Iterable) result;
                                        ArrayList userFacing = ValueHelpers.newArrayList();
                                        for (Object element : packages) {
                                            if (PackageContextProvider.isUserFacing((PackageInfo) element)) {
                                                userFacing.add(element);
                                            }
                                        }
                                        // mapCapacity sizes the map from the filtered count, so
                                        // all entries fit without resizing.
                                        int capacity = MapsKt.mapCapacity(userFacing.size());
                                        LinkedHashMap destination = new LinkedHashMap<>(capacity);
                                        value = destination;
                                        for (PackageInfo packageInfo : (ArrayList<PackageInfo>) userFacing) {
                                            String key = packageInfo.label;
                                            // label and path are passed to requireNonNull before
                                            // use. label serves both as the map key and as the
                                            // package set on the launch intent.
                                            Preconditions2.requireNonNull(key);
                                            String path = packageInfo.path;
                                            Preconditions2.requireNonNull(path);
                                            Intent launchIntent = Factories.newIntent();
                                            launchIntent.setPackage(packageInfo.label);
                                            String uri = launchIntent.toUri(1);
                                            // Entries keep the order of the filtered list. If two
                                            // packages share a label, the later AppInfo replaces
                                            // the earlier one, but the key keeps its first
                                            // position in the LinkedHashMap.
                                            destination.put(key, new AppInfo(key, path, uri));
                                        }
                                        return value;
                                    }
                                // Requests dismissal only while visibleState reads false; when it
                                // reads true, nothing changes.
                                case 24:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    ResultUtils.throwOnFailure(result);
                                    if (!MiscUtils.toBoolean(((PopupData) this.receiver).visibleState.getValue())) {
                                        ((PopupData) this.receiver).dismissRequest.setValue(true);
                                    }
                                    break done;
                                // Bodies 25 and 26 forward to SessionControl.resume and pause
                                // without suspending.
                                case 25:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    ResultUtils.throwOnFailure(result);
                                    ((SessionControl) this.receiver).resume();
                                    break done;
                                case 26:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    ResultUtils.throwOnFailure(result);
                                    ((SessionControl) this.receiver).pause();
                                    break done;
                                case 27:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        GestureNode node = (GestureNode) this.receiver;
                                        PointerInputHandle pointerInput = node.pointerInput;
                                        // Each touch-target dimension is halved before both are
                                        // packed into one long, so a 48 by 48 target yields 24 by
                                        // 24.
                                        PackedOffset touchTarget = ((ViewConfigurationInfo) CompositionLocals.read(ViewConfigurationKey.INSTANCE, node)).touchTargetSize;
                                        long halfTouchSize = PackedOffset.pack(touchTarget.getX() / 2, touchTarget.getY() / 2);
                                        GestureNode densityNode = (GestureNode) this.receiver;
                                        CompositionLocals.read(DensityKey.INSTANCE, densityNode);
                                        GestureNode handlerNode = (GestureNode) this.receiver;
                                        DragHandlerLambda handler = new DragHandlerLambda(handlerNode, null);
                                        this.label = 1;
                                        // The gesture loop gets a scope on this coroutine's
                                        // context, the counters start at zero, and the
                                        // touch-target size is halved.
                                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(getContext());
                                        Ref.IntRef downCount = new Ref.IntRef();
                                        Ref.IntRef upCount = new Ref.IntRef();
                                        ArrayList events = ValueHelpers.newArrayList();
                                        VelocityTracker tracker = VelocityTracker.obtain();
                                        Ref.LongRef counter = new Ref.LongRef();
                                        // awaitEvents receives this continuation and a GestureLoop
                                        // that shares the event list, drag handler, counters,
                                        // tracker, scope and half size. A VelocityTracker is
                                        // obtained anew on each run. When awaitEvents returns, the
                                        // body ends with Unit.
                                        outcome = ((PointerInputImpl) pointerInput).scope.awaitEvents(this, new GestureLoop(events, handler, counter, downCount, upCount, tracker, scope, halfTouchSize));
                                        break awaitOutcome;
                                    }
                                // Runs the pointer scope's awaitEvents with a FlowCollectorLambda
                                // owned by the node. Like 27, it stays suspended until that call
                                // ends and then returns Unit.
                                case 28:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        GestureNode node = (GestureNode) this.receiver;
                                        PointerScope pointerScope = ((PointerInputImpl) node.pointerInput).scope;
                                        FlowCollectorLambda collector = new FlowCollectorLambda(node, 13);
                                        this.label = 1;
                                        outcome = pointerScope.awaitEvents(this, collector);
                                        break awaitOutcome;
                                    }
                                // Animates node.animatable to GestureNode.targetOffset(node),
                                // wrapped in a PackedOffset. The animation result is discarded,
                                // and the body ends with Unit once animateTo returns.
                                case 29:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        GestureNode node = (GestureNode) this.receiver;
                                        AnimatableValue animatable = node.animatable;
                                        long target = GestureNode.targetOffset(node);
                                        PackedOffset offset = new PackedOffset(target);
                                        this.label = 1;
                                        outcome = animatable.animateTo(offset, this);
                                        break awaitOutcome;
                                    }
                                // Collects the receiver Flow with no action per value, so its only
                                // effect is to run the flow until it completes; the body then
                                // returns Unit.
                                case 30:
                                    {
                                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                        int state = this.label;
                                        if (state != 0) {
                                            if (state != 1) {
                                                throw StringUtil.illegalState();
                                            }
                                            ResultUtils.throwOnFailure(result);
                                            break done;
                                        }
                                        ResultUtils.throwOnFailure(result);
                                        Flow flow = (Flow) this.receiver;
                                        this.label = 1;
                                        outcome = FlowKt.collect(flow, this);
                                        break;
                                    }
                                default:
                                    if (this.label != 0) {
                                        throw StringUtil.illegalState();
                                    }
                                    ResultUtils.throwOnFailure(result);
                                    // The default body returns a Boolean instead of Unit: whether
                                    // the receiver equals SharingCommand.START.
                                    value = StringUtil.isEqual(this.receiver, SharingCommand.START);
                                    // Returned directly, so this body skips the shared tails and
                                    // the final Unit.
                                    return value;
                            }
                            // Reached only by a plain break from the switch, which bodies 13 and
                            // 30 use. Any outcome other than the suspension marker is replaced by
                            // Unit.
                            if (outcome != suspended) {
                                outcome = Unit.INSTANCE;
                            }
                            break awaitOutcome;
                        }
                        // Reached only through break disableTranscripts, from bodies 4 and 5; it
                        // loads the controller and selects DISABLE.
                        ResultUtils.throwOnFailure(result);
                        controller = (TranscriptController) ScopedProvider.getValue(((AssistantViewState) this.receiver).transcriptProvider);
                        mode = TranscriptMode.DISABLE;
                    }
                    // Shared by 4 and 5, which set DISABLE, and by 9, which sets TRANSCRIPTS_ONLY;
                    // setMode is the only work these bodies do.
                    controller.setMode(mode);
                    break done;
                }
                // Bodies 1, 3, 6, 7, 8, 13, 21, 22 and 27 to 30 arrive here with the value of
                // their last suspending call. The marker is passed up so the caller suspends; any
                // other value is dropped and the body ends with Unit.
                if (outcome == suspended) {
                    return suspended;
                }
                break done;
            }
            // Reached only from bodies 0 and 2. It logs "NUX_EXIT_USER_SKIPPED_TUTORIAL" through
            // the view state's analytics, with both extra arguments null, and then finishes its
            // activity, in that order.
            ResultUtils.throwOnFailure(result);
            AssistantViewState.analytics((AssistantViewState) this.receiver).logEvent("NUX_EXIT_USER_SKIPPED_TUTORIAL", null, null);
            ((AssistantViewState) this.receiver).activity.finish();
        }
        // Every body that has not already returned ends here with Unit. Bodies 14, 19, 20, 23 and
        // the default return their own values earlier instead.
        return Unit.INSTANCE;
    }
}
