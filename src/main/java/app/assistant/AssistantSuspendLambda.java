/*
 * Runs one of fifty coroutine bodies, ids 0 to 48 plus a default, each chosen by $id and run
 * against one captured object. The bodies cover assistant actions that return an action result,
 * token and credential lookups, stream acceptance timers, sound playback, requests that are not
 * awaited, and the steps of a setup flow kept in an AssistantViewState. create and invoke build a
 * fresh copy with the same captured object and id, and invokeSuspend uses label to resume after
 * each suspension. Many view-state ids share tails that emit a step on primarySink and a Boolean
 * on secondarySink, or log and show the screen for the current entry action.
 */
package app.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.lorletix.assistant.R;
import com.lorletix.assistant.metaai.MetaAIService;
import com.lorletix.assistant.metaai.appfunctions.AssistantAppFunctions;
import com.lorletix.assistant.metaai.appfunctions.model.AssistantActionResult;
import com.lorletix.assistant.metaai.audio.ServerTtsManager;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import com.lorletix.assistant.metaai.interaction.UserMetaAIVoiceClient;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance runs only one body. To run a different body, a new instance is built with another
 * id, as ids 26 and 43 do through newInstance with ids 25 and 42. create and invoke always return
 * or run a fresh copy whose label starts at 0, so one instance's resume state is never shared by
 * two runs.
 */
public final class AssistantSuspendLambda extends SuspendLambda implements BinaryAction {
    /**
     * Body selector, fixed at construction. Values 0 to 48 select their own case in invokeSuspend,
     * and create turns any other value into 49. invokeSuspend's default case handles 49 and every
     * other unlisted value in the same way, so an out-of-range id runs the default ShowStep
     * sequence.
     */
    public final int $id;
    /**
     * Input for the body, shared by reference with every copy made from this instance. Its
     * expected type depends on $id: AssistantAppFunctions for 0 to 5, ServerTtsManager for 6, a
     * Deferred for 7, HyraxStream for 8 and 9, DeviceEventHandler for 10, InteractionManager for
     * 11 to 13, a voice client with a tokenSource for 14, and AssistantViewState for 15 and above.
     * A wrong type fails with ClassCastException at the first cast.
     */
    public final Object captured;
    /**
     * Resume point of the body. It is 0 on the first call, and each body sets it just before a
     * call that may suspend. The next invokeSuspend call, carrying that call's result in obj, then
     * jumps to the step after it. Bodies that never suspend accept only 0 and throw the state
     * error for any other value.
     */
    public int label;

    /**
     * The arity 2 given to the superclass matches invoke's two arguments. completion is the
     * continuation resumed when the body finishes. It is null for instances built only to be
     * scheduled or handed on, such as those from createAndLaunch or the nested newInstance calls
     * for ids 25 and 42.
     */
    public AssistantSuspendLambda(final Object obj, final Continuation $completion, final int id) {
        super(2, $completion);
        this.$id = id;
        this.captured = obj;
    }

    /** Checks the previous result and returns the captured view state. */
    public static AssistantViewState unwrapViewModel(final Object obj, AssistantSuspendLambda lambda) {
        // Because this rethrows first, every view-state body that reads its state through this
        // helper also checks the value it was resumed with. Bodies that cast captured directly
        // call throwOnFailure themselves. The cast below fails with ClassCastException if captured
        // is not an AssistantViewState.
        ResultUtils.throwOnFailure(obj);
        return (AssistantViewState) lambda.captured;
    }

    /** Creates the lambda and schedules it on the composer. */
    public static AssistantSuspendLambda createAndLaunch(
            final Composer composer, final Object obj, final int id) {
        // No completion is given, so nothing is resumed when this instance's body ends. The caller
        // gets back the same instance that was handed to the composer.
        AssistantSuspendLambda lambda = new AssistantSuspendLambda(obj, null, id);
        composer.schedule(lambda);
        return lambda;
    }

    /**
     * Plain factory. create and invoke use it to make fresh copies, and ids 26 and 43 use it to
     * build ids 25 and 42 around the same view state. The new instance always starts with label 0.
     */
    public static AssistantSuspendLambda newInstance(
            final Object obj, final Continuation $completion, final int id) {
        return new AssistantSuspendLambda(obj, $completion, id);
    }

    /**
     * Returns a new instance bound to the given completion, with the same captured object and
     * body; the obj argument is not read. For example, $id 7 gives a copy that runs the Deferred
     * await body. $id 63 or -1 gives a copy with id 49, which still lands in invokeSuspend's
     * default case.
     */
    @Override
    public final Continuation create(final Object obj, final Continuation $completion) {
        int id;
        switch ($id) {
            case 0:
                id = 0;
                break;
            case 1:
                id = 1;
                break;
            case 2:
                id = 2;
                break;
            case 3:
                id = 3;
                break;
            case 4:
                id = 4;
                break;
            case 5:
                id = 5;
                break;
            case 6:
                id = 6;
                break;
            case 7:
                id = 7;
                break;
            case 8:
                id = 8;
                break;
            case 9:
                id = 9;
                break;
            case 10:
                id = 10;
                break;
            case 11:
                id = 11;
                break;
            case 12:
                id = 12;
                break;
            case 13:
                id = 13;
                break;
            case 14:
                id = 14;
                break;
            case 15:
                id = 15;
                break;
            case 16:
                id = 16;
                break;
            case 17:
                id = 17;
                break;
            case 18:
                id = 18;
                break;
            case 19:
                id = 19;
                break;
            case 20:
                id = 20;
                break;
            case 21:
                id = 21;
                break;
            case 22:
                id = 22;
                break;
            case 23:
                id = 23;
                break;
            case 24:
                id = 24;
                break;
            case 25:
                id = 25;
                break;
            case 26:
                id = 26;
                break;
            case 27:
                id = 27;
                break;
            case 28:
                id = 28;
                break;
            case 29:
                id = 29;
                break;
            case 30:
                id = 30;
                break;
            case 31:
                id = 31;
                break;
            case 32:
                id = 32;
                break;
            case 33:
                id = 33;
                break;
            case 34:
                id = 34;
                break;
            case 35:
                id = 35;
                break;
            case 36:
                id = 36;
                break;
            case 37:
                id = 37;
                break;
            case 38:
                id = 38;
                break;
            case 39:
                id = 39;
                break;
            case 40:
                id = 40;
                break;
            case 41:
                id = 41;
                break;
            case 42:
                id = 42;
                break;
            case 43:
                id = 43;
                break;
            case 44:
                id = 44;
                break;
            case 45:
                id = 45;
                break;
            case 46:
                id = 46;
                break;
            case 47:
                id = 47;
                break;
            case 48:
                id = 48;
                break;
            // Every id not listed above, negative values included, becomes 49.
            default:
                id = 49;
                break;
        }
        // The copy holds the same captured reference, so changes a body makes to a view state or
        // stream are seen through every copy; only label starts afresh.
        return newInstance(this.captured, $completion, id);
    }

    /**
     * Runs the body as a two-argument lambda call. The first argument, obj, is ignored, and obj2
     * must be the Continuation to resume when the body ends. Each call builds a fresh copy with
     * label 0 and starts it with Unit, so repeated calls rerun the whole body rather than resuming
     * an earlier run. The result is either the body's value or COROUTINE_SUSPENDED.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        int id;
        switch ($id) {
            case 0:
                // Id 0 starts its copy here directly, which gives the same result as the shared
                // call after the switch.
                return newInstance(this.captured, (Continuation) obj2, 0)
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                id = 1;
                break;
            case 2:
                id = 2;
                break;
            case 3:
                id = 3;
                break;
            case 4:
                id = 4;
                break;
            case 5:
                id = 5;
                break;
            case 6:
                id = 6;
                break;
            case 7:
                id = 7;
                break;
            case 8:
                id = 8;
                break;
            case 9:
                id = 9;
                break;
            case 10:
                id = 10;
                break;
            case 11:
                id = 11;
                break;
            case 12:
                id = 12;
                break;
            case 13:
                id = 13;
                break;
            case 14:
                id = 14;
                break;
            case 15:
                id = 15;
                break;
            case 16:
                id = 16;
                break;
            case 17:
                id = 17;
                break;
            case 18:
                id = 18;
                break;
            case 19:
                id = 19;
                break;
            case 20:
                id = 20;
                break;
            case 21:
                id = 21;
                break;
            case 22:
                id = 22;
                break;
            case 23:
                id = 23;
                break;
            case 24:
                id = 24;
                break;
            case 25:
                id = 25;
                break;
            case 26:
                id = 26;
                break;
            case 27:
                id = 27;
                break;
            case 28:
                id = 28;
                break;
            case 29:
                id = 29;
                break;
            case 30:
                id = 30;
                break;
            case 31:
                id = 31;
                break;
            case 32:
                id = 32;
                break;
            case 33:
                id = 33;
                break;
            case 34:
                id = 34;
                break;
            case 35:
                id = 35;
                break;
            case 36:
                id = 36;
                break;
            case 37:
                id = 37;
                break;
            case 38:
                id = 38;
                break;
            case 39:
                id = 39;
                break;
            case 40:
                id = 40;
                break;
            case 41:
                id = 41;
                break;
            case 42:
                id = 42;
                break;
            case 43:
                id = 43;
                break;
            case 44:
                id = 44;
                break;
            case 45:
                id = 45;
                break;
            case 46:
                id = 46;
                break;
            case 47:
                id = 47;
                break;
            case 48:
                id = 48;
                break;
            default:
                // Ids outside 0 to 48 map to 49, matching create.
                id = 49;
                break;
        }
        // Unit is passed as the first resume value, and throwOnFailure accepts it, so each body
        // starts its label-0 step normally.
        return newInstance(this.captured, (Continuation) obj2, id)
                .invokeSuspend(Unit.INSTANCE);
    }

    // Each $id is a separate suspend block; shared tails emit NUX steps and flags.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the executor passed to toActionResult by ids 0, 4 and 5 and by the shutdown path
        // that follows runLauncherAction.
        ActionExecutor action;
        // The labeled blocks are exit points for shared tails, and a break jumps to the code right
        // after the named block. Falling out of the switch chooses ShowStep and breaks emitStep.
        // Breaking emitReadyStep emits ReadyStep and then true, and breaking emitTrue emits true.
        // Breaking emitStep emits the chosen step and then false, and breaking emitFlag emits
        // false. Breaking takeEntryAction runs the entry-action switch, breaking awaitResult
        // checks whether the last call suspended, and breaking done returns Unit. Breaking
        // runLauncherAction builds the shutdown result.
        runLauncherAction:
        {
            done:
            {
                // Set to COROUTINE_SUSPENDED by the bodies that use a shared emit tail or the
                // awaitResult check, so those tails can compare a call's result against it.
                CoroutineSingletons suspended;
                // Result of the last call that may suspend, checked after awaitResult. For ids 7
                // and 47 it instead holds the awaited or connected value.
                Object object;
                awaitResult:
                {
                    takeEntryAction:
                    {
                        emitFlag:
                        {
                            FlowCollector emitter;
                            NuxStep step;
                            emitStep:
                            {
                                emitTrue:
                                {
                                    emitReadyStep:
                                    {
                                        // Dispatches on the body id. Each body either returns
                                        // directly, breaks to one of the shared exits above, or
                                        // falls out of the switch into the ShowStep sequence; ids
                                        // 30, 33, 36, 39 and the default do the last at label 0.
                                        switch ($id) {
                                            case 0:
                                                {
                                                    // Id 0 never suspends, so only label 0 is valid. It
                                                    // rethrows a failed start value, then returns
                                                    // toActionResult for an OpenWifiSettingsAction built
                                                    // from the app context, paired with a fresh intent.
                                                    if (this.label == 0) {
                                                        ResultUtils.throwOnFailure(obj);
                                                        action =
                                                                new OpenWifiSettingsAction(((AssistantAppFunctions) this.captured).appContext);
                                                        return AssistantAppFunctions.toActionResult(
                                                                ObjectFactories.newIntent(), action);
                                                    }
                                                    // Reached only if a body that never suspends is
                                                    // resumed with a label other than 0.
                                                    throw StringUtil.createStateError();
                                                }
                                            case 1:
                                                // Ids 1 and 2 run the same code. At label 0 they
                                                // jump to the shutdown path after runLauncherAction,
                                                // which also performs their throwOnFailure check.
                                                if (label != 0) {
                                                    throw StringUtil.createStateError();
                                                }
                                                break runLauncherAction;
                                            case 2:
                                                if (label != 0) {
                                                    throw StringUtil.createStateError();
                                                }
                                                break runLauncherAction;
                                            case 3:
                                                {
                                                    // Id 3 has two outcomes. When
                                                    // functionsBridge.enabled is set, it starts an
                                                    // explicit activity itself and reports either
                                                    // success or the exception's message. Otherwise it
                                                    // returns toActionResult for a
                                                    // ToggleDesktopVisibilityExecutor, the same pattern
                                                    // that ids 0, 4 and 5 use.
                                                    if (this.label == 0) {
                                                        ResultUtils.throwOnFailure(obj);
                                                        final AssistantAppFunctions assistantAppFunctions =
                                                                (AssistantAppFunctions) this.captured;
                                                        if (assistantAppFunctions.functionsBridge.enabled) {
                                                            try {
                                                                final Intent intent = ObjectFactories.newIntent();
                                                                intent.setPackage("com.lorletix.panelapp.library");
                                                                // Both the package and the explicit class name are
                                                                // set, so the intent targets that one component
                                                                // only.
                                                                intent.setClassName(
                                                                        "com.lorletix.panelapp.library",
                                                                        "com.lorletix.navigator.library.app.NavigatorLibraryActivity");
                                                                // FLAG_ACTIVITY_NEW_TASK is OR-ed into the existing
                                                                // flags. Android requires this flag when
                                                                // startActivity is called from a Context that is not
                                                                // an Activity, which appContext may be.
                                                                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                assistantAppFunctions.appContext.startActivity(intent);
                                                                // Success carries no message. If startActivity
                                                                // throws, for example with ActivityNotFoundException
                                                                // when the component is absent, the catch below
                                                                // turns the exception into a failed result instead
                                                                // of letting it escape.
                                                                return new AssistantActionResult(true, null);
                                                            } catch (final Exception ex) {
                                                                Log.e("AssistantAppFunctions", "Failed to open Navigator Library", ex);
                                                                final String message = ex.getMessage();
                                                                // Falls back to a fixed text when the exception has
                                                                // no message, so this failed result always carries
                                                                // text.
                                                                final String errorMessage =
                                                                        message != null ? message : "Failed to open Navigator Library";
                                                                return new AssistantActionResult(false, errorMessage);
                                                            }
                                                        }
                                                        return AssistantAppFunctions.toActionResult(
                                                                ObjectFactories.newIntent(),
                                                                new ToggleDesktopVisibilityExecutor(
                                                                        ((AssistantAppFunctions) this.captured).appContext));
                                                    }
                                                    throw StringUtil.createStateError();
                                                }
                                            case 4:
                                                {
                                                    // Ids 4 and 5 follow the pattern of id 0 and differ
                                                    // only in which executor they build from the app
                                                    // context.
                                                    if (this.label == 0) {
                                                        ResultUtils.throwOnFailure(obj);
                                                        action =
                                                                new MetaCamFlagExecutor(
                                                                        ((AssistantAppFunctions) this.captured).appContext);
                                                        return AssistantAppFunctions.toActionResult(
                                                                ObjectFactories.newIntent(), action);
                                                    }
                                                    throw StringUtil.createStateError();
                                                }
                                            case 5:
                                                {
                                                    if (this.label == 0) {
                                                        ResultUtils.throwOnFailure(obj);
                                                        action =
                                                                new MetaCamCallbackExecutor(
                                                                        ((AssistantAppFunctions) this.captured).appContext);
                                                        return AssistantAppFunctions.toActionResult(
                                                                ObjectFactories.newIntent(), action);
                                                    }
                                                    throw StringUtil.createStateError();
                                                }
                                            case 6:
                                                {
                                                    // Returns the token from the captured manager's
                                                    // token holder as the body's result. The value is
                                                    // returned as is, without the null-to-empty
                                                    // substitution that ids 14, 25 and 38 apply.
                                                    if (this.label == 0) {
                                                        ResultUtils.throwOnFailure(obj);
                                                        return AuthTokenProvider.getToken(
                                                                ((ServerTtsManager) this.captured).tokenSource.tokenHolder);
                                                    }
                                                    throw StringUtil.createStateError();
                                                }
                                            case 7:
                                                {
                                                    // Id 7 awaits the captured Deferred and returns its
                                                    // value. If await finishes at once, the value is
                                                    // returned without suspending. Otherwise the body
                                                    // suspends with label 1, and on resume obj holds
                                                    // either the value or a failure, which
                                                    // throwOnFailure rethrows.
                                                    final CoroutineSingletons coroutine_SUSPENDED =
                                                            CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            {
                                                                ResultUtils.throwOnFailure(obj);
                                                                final Deferred deferred = (Deferred) this.captured;
                                                                this.label = 1;
                                                                object = deferred.await(this);
                                                                if (object == coroutine_SUSPENDED) {
                                                                    return coroutine_SUSPENDED;
                                                                }
                                                                break;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            object = obj;
                                                            break;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    // The awaited value is this body's result, not Unit.
                                                    return object;
                                                }
                                            case 8:
                                                {
                                                    // Id 8 is a one-second acceptance watchdog for the
                                                    // captured stream. After delay(1000) it logs a
                                                    // warning and a lifecycle warning event, and it
                                                    // leaves the stream open. If the coroutine is
                                                    // cancelled during the delay, delay throws
                                                    // CancellationException and nothing is logged.
                                                    final CoroutineSingletons coroutine_SUSPENDED2 =
                                                            CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            ResultUtils.throwOnFailure(obj);
                                                            this.label = 1;
                                                            // label is set to 1 before the delay, so the resume
                                                            // after 1000 ms lands in case 1 and continues to the
                                                            // logging below.
                                                            if (DelayKt.delay(1000L, this) == coroutine_SUSPENDED2) {
                                                                return coroutine_SUSPENDED2;
                                                            }
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    // Runs on both paths: when delay returned without
                                                    // suspending, and after resuming at label 1.
                                                    final HyraxStream track = (HyraxStream) this.captured;
                                                    final String streamId = track.streamId;
                                                    LoggerFacade
                                                            .logWarnMessage(
                                                                    "HyraxStream",
                                                                    StringUtils
                                                                            .concat("Stream ", streamId, ": ACCEPTED not received within 1000ms after createStream"));
                                                    // The event is keyed by the stream id and written
                                                    // through the field provider of the stream's
                                                    // qplLogger.
                                                    EventLogger
                                                            .logEventSimple(
                                                                    ScopedProvider.getFieldProvider(track.qplLogger),
                                                                    streamId,
                                                                    null,
                                                                    "STREAM_LIFECYCLE_FLOWSTATUS_WARNING",
                                                                    null,
                                                                    null,
                                                                    "ACCEPTED not received within 1000ms");
                                                    return Unit.INSTANCE;
                                                }
                                            case 9:
                                                {
                                                    // Id 9 is the ten-second counterpart of id 8. After
                                                    // delay(10000) it logs an error and an error event,
                                                    // then destroys the stream. Cancelling the coroutine
                                                    // during the delay stops both the logging and the
                                                    // destroy.
                                                    final CoroutineSingletons coroutine_SUSPENDED3 =
                                                            CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            ResultUtils.throwOnFailure(obj);
                                                            this.label = 1;
                                                            if (DelayKt.delay(10000L, this) == coroutine_SUSPENDED3) {
                                                                return coroutine_SUSPENDED3;
                                                            }
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    final HyraxStream track2 = (HyraxStream) this.captured;
                                                    final String streamId2 = track2.streamId;
                                                    LoggerFacade
                                                            .logErrorMessage(
                                                                    "HyraxStream",
                                                                    StringUtils
                                                                            .concat("Stream ", streamId2, ": ACCEPTED not received within 10000ms, closing stream"));
                                                    EventLogger
                                                            .logEventSimple(
                                                                    ScopedProvider.getFieldProvider(track2.qplLogger),
                                                                    streamId2,
                                                                    null,
                                                                    "STREAM_LIFECYCLE_FLOWSTATUS_ERROR",
                                                                    null,
                                                                    null,
                                                                    "ACCEPTED not received within 10000ms, closing stream");
                                                    // The stream id was read before destroy, so both
                                                    // logs carry it. The body then ends with Unit.
                                                    HyraxStream.destroy(track2);
                                                    break done;
                                                }
                                            case 10:
                                                {
                                                    // Id 10 merges two flows taken from the handler's
                                                    // logger holder and collects them with a
                                                    // SuspendingCollector bound to the handler. The
                                                    // collection is a single call that may suspend; when
                                                    // it ends, resuming at label 1 ends the body with
                                                    // Unit.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            {
                                                                ResultUtils.throwOnFailure(obj);
                                                                // There are two sources. Index 0 wraps primaryFlow
                                                                // and index 1 wraps secondaryFlow, each in two
                                                                // SuspendDelegate layers with the integer tags
                                                                // shown. loggerHolder.get() is called once per
                                                                // source.
                                                                final SuspendFunction[] sources = new SuspendFunction[2];
                                                                final DeviceEventHandler deviceEventHandler =
                                                                        (DeviceEventHandler) this.captured;
                                                                final long default_TIMEOUT =
                                                                        DeviceEventHandler.DEFAULT_TIMEOUT;
                                                                final LoggerHolder loggerHolder =
                                                                        deviceEventHandler.holder.loggerHolder;
                                                                final SuspendFunction primaryFlow =
                                                                        ((StateFlows) loggerHolder.get()).primaryFlow;
                                                                sources[0] = new SuspendDelegate(
                                                                        new SuspendDelegate(primaryFlow, 1), 3);
                                                                final SuspendFunction secondaryFlow =
                                                                        ((StateFlows) loggerHolder.get()).secondaryFlow;
                                                                sources[1] = new SuspendDelegate(
                                                                        new SuspendDelegate(secondaryFlow, 2), 4);
                                                                // The merge is given EmptyCoroutineContext and
                                                                // BufferOverflow.SUSPEND, the overflow policy under
                                                                // which a full buffer makes senders wait instead of
                                                                // dropping values.
                                                                final SuspendFunction mergedFlow = new MergedFlow(
                                                                        new FlowArray(sources),
                                                                        EmptyCoroutineContext.INSTANCE,
                                                                        BufferOverflow.SUSPEND,
                                                                        -2);
                                                                final SuspendingCollector collector =
                                                                        new SuspendingCollector(deviceEventHandler, 5);
                                                                this.label = 1;
                                                                // intercept collects the merged flow into the
                                                                // collector. If it suspends, awaitResult returns
                                                                // COROUTINE_SUSPENDED, and the body resumes at label
                                                                // 1 once collection ends.
                                                                object = mergedFlow.intercept(this, collector);
                                                                break awaitResult;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 11:
                                                {
                                                    // Ids 11 to 13 differ only in the raw resource they
                                                    // play. Each gets the player from the manager's
                                                    // featureFlagsLazy provider and calls playRaw with
                                                    // label 1 set. The continuation is resumed only
                                                    // after playRaw completes, and the body then ends
                                                    // with Unit.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            {
                                                                ResultUtils.throwOnFailure(obj);
                                                                final RawResourcePlayer player =
                                                                        (RawResourcePlayer) ScopedProvider.getValue(
                                                                                ((InteractionManager) this.captured)
                                                                                        .featureFlagsLazy);
                                                                this.label = 1;
                                                                object = RawResourcePlayer.playRaw(
                                                                        player, this, R.raw.fba_oculus_inactive);
                                                                break awaitResult;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 12:
                                                {
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            {
                                                                ResultUtils.throwOnFailure(obj);
                                                                final RawResourcePlayer player =
                                                                        (RawResourcePlayer) ScopedProvider.getValue(
                                                                                ((InteractionManager) this.captured)
                                                                                        .featureFlagsLazy);
                                                                this.label = 1;
                                                                object = RawResourcePlayer.playRaw(
                                                                        player, this, R.raw.fba_oculus_confirmation);
                                                                break awaitResult;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 13:
                                                {
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            {
                                                                ResultUtils.throwOnFailure(obj);
                                                                final RawResourcePlayer player =
                                                                        (RawResourcePlayer) ScopedProvider.getValue(
                                                                                ((InteractionManager) this.captured)
                                                                                        .featureFlagsLazy);
                                                                this.label = 1;
                                                                object = RawResourcePlayer.playRaw(
                                                                        player, this, R.raw.fba_oculus_wake);
                                                                break awaitResult;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            // Id 14 builds user credentials from the voice
                                            // client's current token and session user id. When
                                            // either is absent it returns a failure result
                                            // instead. It never suspends.
                                            case 14:
                                                {
                                                    if (this.label == 0) {
                                                        ResultUtils.throwOnFailure(obj);
                                                        final LoggerHolder tokenHolder = ((UserMetaAIVoiceClient) this.captured).tokenSource
                                                                        .tokenHolder;
                                                        // Example: a null token becomes "", so for any user
                                                        // id the length check below fails and the warning is
                                                        // logged.
                                                        String token =
                                                                AuthTokenProvider.getToken(tokenHolder);
                                                        if (token == null) {
                                                            token = "";
                                                        }
                                                        // The user id of the account the token came from.
                                                        String accessToken =
                                                                ((AuthTokenProvider) tokenHolder.get())
                                                                        .session
                                                                        .userId;
                                                        if (accessToken == null) {
                                                            accessToken = "";
                                                        }
                                                        Object o;
                                                        // Credentials are built only when both strings are
                                                        // non-empty. If either is missing, a warning is
                                                        // logged and the result of the fail call is wrapped
                                                        // instead. The return value is the credentials or
                                                        // the failed ActionResult.
                                                        if (accessToken.length() > 0 && token.length() > 0) {
                                                            o = new UserCredentials(accessToken, token);
                                                        } else {
                                                            LoggerFacade
                                                                    .logWarnMessage(
                                                                            "UserMetaAIVoiceClient",
                                                                            "Missing user id or auth token");
                                                            o =
                                                                    Preconditions2.fail(
                                                                            ValueHelpers.illegalStateWith("Missing user id or auth token"));
                                                        }
                                                        return o;
                                                    }
                                                    throw StringUtil.createStateError();
                                                }
                                            case 15:
                                                // Ids 15 to 24 all jump straight past
                                                // takeEntryAction to the entry-action switch. That
                                                // switch reads the current entry action from the
                                                // view state and logs or shows its screen. These ids
                                                // never suspend.
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 16:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 17:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 18:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 19:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 20:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 21:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 22:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 23:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 24:
                                                if (this.label == 0) {
                                                    break takeEntryAction;
                                                }
                                                throw StringUtil.createStateError();
                                            case 25:
                                                {
                                                    // Id 25 sends a guardian query for the viewer; id 26
                                                    // also launches it in its own coroutine. The request
                                                    // is started and the body ends at once with Unit.
                                                    // The response goes to HasGuardianCallback, which is
                                                    // given the querier and the view state.
                                                    if (this.label == 0) {
                                                        final NuxGraphQLManager transcriptController =
                                                                (NuxGraphQLManager) ScopedProvider.getValue(
                                                                        unwrapViewModel(obj, this).transcriptProvider);
                                                        // A null token becomes "", and the request is still
                                                        // sent with it.
                                                        String token2 =
                                                                AuthTokenProvider.getToken(transcriptController.tokenSource.tokenHolder);
                                                        if (token2 == null) {
                                                            token2 = "";
                                                        }
                                                        final SchemaGraphQLQuerier schemaGraphQLQuerier =
                                                                (SchemaGraphQLQuerier) ScopedProvider.getValue(
                                                                        transcriptController.querierProvider);
                                                        LoggerFacade
                                                                .logDebugMessage("GraphQLManager", "Start fetchViewerHasGuardian");
                                                        // HeaderSource pairs a new RequestBuilder with the
                                                        // query class and the operation name. This body does
                                                        // not wait on executeQuery; it goes straight to
                                                        // done.
                                                        SchemaGraphQLQuerier.executeQuery(
                                                                new HeaderSource(
                                                                        new RequestBuilder(),
                                                                        HasGuardianQuery.class,
                                                                        "MvanFamilyMemberHasGuardianQuery"),
                                                                new HasGuardianCallback(schemaGraphQLQuerier, (AssistantViewState) this.captured),
                                                                schemaGraphQLQuerier,
                                                                token2);
                                                        break done;
                                                    }
                                                    throw StringUtil.createStateError();
                                                }
                                            // Id 26 picks the first setup step from the current
                                            // entry action. With NO_INTERNET it emits
                                            // NoInternetStep and then true. Otherwise it launches
                                            // id 25, then emits either MicrophoneStep and true for
                                            // ENABLE_MICROPHONE, or InvocationStep and false for
                                            // any other action. Each step emit uses an odd label
                                            // (1, 3 or 5), and the flag emit that follows uses the
                                            // next even one.
                                            case 26:
                                                {
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    FlowCollector secondarySink;
                                                    Boolean value;
                                                    int nextLabel;
                                                    switch (label) {
                                                        case 0:
                                                            {
                                                                final AssistantViewState unwrapViewModel = unwrapViewModel(obj, this);
                                                                final EntryAction entryActionFor = AccessConfigBase.entryActionFor(
                                                                                unwrapViewModel.mutableState);
                                                                // On NO_INTERNET the guardian query below is never
                                                                // launched.
                                                                if (entryActionFor == EntryAction.NO_INTERNET) {
                                                                    final FlowCollector primarySink = unwrapViewModel.primarySink;
                                                                    label = 1;
                                                                    if (primarySink.emit(NoInternetStep.INSTANCE, this)
                                                                            == suspended) {
                                                                        return suspended;
                                                                    }
                                                                    // Reached when emit did not suspend. It sets the
                                                                    // same values that resuming at label 1 would.
                                                                    secondarySink = ((AssistantViewState) this.captured).secondarySink;
                                                                    value = true;
                                                                    nextLabel = 2;
                                                                    break;
                                                                }
                                                                final CoroutineScope forState =
                                                                        unwrapViewModel.viewModelScope;
                                                                // Launches id 25 with the same view state in
                                                                // viewModelScope, using the context from
                                                                // scopeProvider. This body keeps no handle to the
                                                                // launch and goes straight on to emit its step.
                                                                CoroutineLauncher.launch(
                                                                        (CoroutineContext) ScopedProvider.getValue(unwrapViewModel.scopeProvider),
                                                                        newInstance(unwrapViewModel, null, 25),
                                                                        forState);
                                                                final EntryAction enableMicrophone = EntryAction.ENABLE_MICROPHONE;
                                                                final FlowCollector primarySink = unwrapViewModel.primarySink;
                                                                if (entryActionFor == enableMicrophone) {
                                                                    label = 3;
                                                                    if (primarySink.emit(MicrophoneStep.INSTANCE, this)
                                                                            == suspended) {
                                                                        return suspended;
                                                                    }
                                                                    secondarySink = ((AssistantViewState) this.captured).secondarySink;
                                                                    value = true;
                                                                    nextLabel = 4;
                                                                    break;
                                                                }
                                                                // Every action other than NO_INTERNET and
                                                                // ENABLE_MICROPHONE ends up here, INVOCATION
                                                                // included.
                                                                label = 5;
                                                                if (primarySink.emit(InvocationStep.INSTANCE, this)
                                                                        == suspended) {
                                                                    return suspended;
                                                                }
                                                                secondarySink = ((AssistantViewState) this.captured).secondarySink;
                                                                value = Boolean.FALSE;
                                                                nextLabel = 6;
                                                                break;
                                                            }
                                                        // Resume cases 1, 3 and 5 rethrow a failed emit and
                                                        // pick the flag that belongs to the step already
                                                        // emitted.
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            secondarySink = ((AssistantViewState) this.captured).secondarySink;
                                                            value = true;
                                                            nextLabel = 2;
                                                            break;
                                                        case 3:
                                                            ResultUtils.throwOnFailure(obj);
                                                            secondarySink = ((AssistantViewState) this.captured).secondarySink;
                                                            value = true;
                                                            nextLabel = 4;
                                                            break;
                                                        case 5:
                                                            ResultUtils.throwOnFailure(obj);
                                                            secondarySink = ((AssistantViewState) this.captured).secondarySink;
                                                            value = Boolean.FALSE;
                                                            nextLabel = 6;
                                                            break;
                                                        // Labels 2, 4 and 6 are the resumes after the flag
                                                        // emit, so the body ends. Any other label also ends
                                                        // here after throwOnFailure, instead of raising the
                                                        // state error.
                                                        default:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                    }
                                                    // The flag emit goes through awaitResult, which
                                                    // returns COROUTINE_SUSPENDED if the emit suspended.
                                                    // The body then resumes at 2, 4 or 6 and ends in the
                                                    // default case above.
                                                    label = nextLabel;
                                                    object = secondarySink.emit(value, this);
                                                    break awaitResult;
                                                }
                                            case 27:
                                                {
                                                    // Id 27 waits five seconds. It then logs and shows
                                                    // the idle timeout message, but only if the entry
                                                    // action is still INVOCATION and no active
                                                    // invocation is a gesture or a wake word. Both
                                                    // conditions are read after the delay, so changes
                                                    // made during the wait count.
                                                    final CoroutineSingletons coroutine_SUSPENDED9 =
                                                            CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            {
                                                                ResultUtils.throwOnFailure(obj);
                                                                // Five seconds is 5000 ms.
                                                                final long of =
                                                                        TimeUnit.SECONDS.toMillis(5);
                                                                label = 1;
                                                                if (ObjectFactories.unitIfNotSuspended(DelayKt.delay(of, this))
                                                                        == coroutine_SUSPENDED9) {
                                                                    return coroutine_SUSPENDED9;
                                                                }
                                                                break;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    // The active invocations come from contentState,
                                                    // while the entry action and idleMessage come from
                                                    // mutableState.
                                                    final AssistantViewState viewState = (AssistantViewState) this.captured;
                                                    final Set activeInvocations =
                                                            ((ContentState) viewState.contentState.getValue()).activeInvocations;
                                                    final MutableState2 mutableState = viewState.mutableState;
                                                    if (AccessConfigBase.entryActionFor(mutableState) == EntryAction.INVOCATION) {
                                                        // No idle prompt once the user has invoked by gesture or wake word.
                                                        noExplicitInvocation:
                                                        {
                                                            // For a Set the instanceof test is always true, so
                                                            // this reduces to a non-empty check. An empty set
                                                            // skips the loop and goes on to show the message.
                                                            if (!(activeInvocations instanceof Collection) || !activeInvocations.isEmpty()) {
                                                                final Iterator iterator = activeInvocations.iterator();
                                                                Object invocation;
                                                                // Example: with {WAKEWORD} the first element matches
                                                                // and the body ends without a message. A set holding
                                                                // only other types exhausts the iterator, leaves
                                                                // noExplicitInvocation and shows the message.
                                                                do {
                                                                    if (!iterator.hasNext()) {
                                                                        break noExplicitInvocation;
                                                                    }
                                                                    invocation = iterator.next();
                                                                } while (!ImmutableSetFactory.of(new InvocationType[]{InvocationType.GESTURE,
                                                                        InvocationType.WAKEWORD}).contains(invocation));
                                                                break done;
                                                            }
                                                        }
                                                        LoggerFacade
                                                                .logDebugMessage(
                                                                        "MetaAINuxViewModel",
                                                                        "Invocation timeout reached, playing idle TTS");
                                                        // The shown text is nux_invocation_timeout_message
                                                        // resolved with the current idleMessage. The null
                                                        // duration is the same value that the INVOCATION and
                                                        // TUTORIAL prompts pass.
                                                        AssistantViewState.showMessage(
                                                                viewState,
                                                                ((StringResolver) ScopedProvider.getValue(
                                                                                viewState.resolverProvider))
                                                                        .resolve(
                                                                                viewState.activity,
                                                                                R.string.nux_invocation_timeout_message,
                                                                                ((ContentState) mutableState.getValue()).idleMessage),
                                                                null);
                                                    }
                                                    // For any entry action other than INVOCATION, the
                                                    // body ends with nothing shown.
                                                    break done;
                                                }
                                            case 28:
                                                {
                                                    // Id 28 emits EntryStep on primarySink and then
                                                    // false on secondarySink. Label 0 reads the view
                                                    // state, which rethrows a failed start. Label 1
                                                    // resumes after the step and emits the flag, and
                                                    // label 2 resumes after the flag and ends.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = EntryStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 29:
                                                {
                                                    // Id 29 emits ReadyStep and then true. Label 0 jumps
                                                    // past emitReadyStep to the ReadyStep emit, label 1
                                                    // resumes into the true emit, and label 2 ends the
                                                    // body. Ids 32, 35 and 48 are identical.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            break emitReadyStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitTrue;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 30:
                                                {
                                                    // Id 30 emits ShowStep and then false. At label 0 it
                                                    // leaves the switch, which chooses ShowStep and
                                                    // joins the same step-then-false tail as id 28.
                                                    // Labels 1 and 2 resume as in id 28, and ids 33, 36,
                                                    // 39 and the default case are identical.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    // Leaves the outer switch so the ShowStep code after
                                                    // it runs.
                                                    break;
                                                }
                                            case 31:
                                                {
                                                    // Same step-then-false sequence as id 28, with
                                                    // WakeWordStep.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = WakeWordStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 32:
                                                {
                                                    // Identical to id 29: ReadyStep, then true.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break emitReadyStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitTrue;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 33:
                                                {
                                                    // Identical to id 30: ShowStep, then false.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    break;
                                                }
                                            // Id 34 switches the transcript controller from the
                                            // view state's transcriptProvider to
                                            // TranscriptMode.ENABLE and ends. It never suspends,
                                            // so only label 0 is valid.
                                            case 34:
                                                if (label != 0) {
                                                    throw StringUtil.createStateError();
                                                }
                                                ((TranscriptController) ScopedProvider.getValue(
                                                                unwrapViewModel(obj, this).transcriptProvider))
                                                        .setMode(TranscriptMode.ENABLE);
                                                break done;
                                            case 35:
                                                {
                                                    // Identical to id 29: ReadyStep, then true.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break emitReadyStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitTrue;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 36:
                                                {
                                                    // Identical to id 30: ShowStep, then false.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    break;
                                                }
                                            case 37:
                                                {
                                                    // Same step-then-false sequence as id 28, with
                                                    // InvocationStep.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = InvocationStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            // Id 38 sends the enabled-notification mutation the
                                            // same way id 25 sends its query. The token comes from
                                            // the manager's holder and is empty when null, the
                                            // querier comes from querierProvider, and the callback
                                            // here is built from the querier alone. The body does
                                            // not wait for the response and ends with Unit.
                                            case 38:
                                                {
                                                    if (label != 0) {
                                                        throw StringUtil.createStateError();
                                                    }
                                                    final NuxGraphQLManager transcriptController2 =
                                                            (NuxGraphQLManager) ScopedProvider.getValue(
                                                                    unwrapViewModel(obj, this).transcriptProvider);
                                                    String token3 =
                                                            AuthTokenProvider.getToken(
                                                                    transcriptController2.tokenSource.tokenHolder);
                                                    if (token3 == null) {
                                                        token3 = "";
                                                    }
                                                    final SchemaGraphQLQuerier schemaGraphQLQuerier2 =
                                                            (SchemaGraphQLQuerier) ScopedProvider.getValue(
                                                                    transcriptController2.querierProvider);
                                                    LoggerFacade
                                                            .logDebugMessage("GraphQLManager", "Start Mvan Meta AI Enabled Notification");
                                                    SchemaGraphQLQuerier.executeQuery(
                                                            new HeaderSource(
                                                                    new RequestBuilder(),
                                                                    MetaAIEnabledMutation.class,
                                                                    "MvanMetaAIEnabledNotificationMutation"),
                                                            new MetaAIEnabledCallback(schemaGraphQLQuerier2),
                                                            schemaGraphQLQuerier2,
                                                            token3);
                                                    break done;
                                                }
                                            case 39:
                                                {
                                                    // Identical to id 30: ShowStep, then false.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    break;
                                                }
                                            case 40:
                                                {
                                                    // Same as id 37: InvocationStep, then false.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = InvocationStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 41:
                                                {
                                                    // Same step-then-false sequence as id 28, with
                                                    // VoiceOptInStep.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = VoiceOptInStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            // Id 42 launches the assistant with the NUX source and
                                            // then leaves the setup flow. It logs
                                            // NUX_EXIT_COMPLETED_TUTORIAL and finishes the
                                            // activity whether or not the launch worked. Id 43
                                            // hands it to withContextOf with the main-looper
                                            // dispatcher.
                                            case 42:
                                                {
                                                    if (label != 0) {
                                                        throw StringUtil.createStateError();
                                                    }
                                                    final AssistantViewState viewState2 = unwrapViewModel(obj, this);
                                                    ScopedProvider.getValue(viewState2.transcriptProvider);
                                                    final Activity activity = viewState2.activity;
                                                                                                        final ActivationSource nux =
                                                            ActivationSource.NUX;
                                                    try {
                                                        String action2;
                                                        // The flag checked here selects which of two action
                                                        // strings the intent carries. Either way, setPackage
                                                        // below limits delivery to the given package.
                                                        if (FeatureGate.isEnabled(85)) {
                                                            action2 = "horizonos.content.action.ACTIVATE_ASSISTANT";
                                                        } else {
                                                            action2 = "com.lorletix.assistant.ACTIVATE_ASSISTANT";
                                                        }
                                                        final Intent intent = ObjectFactories.newIntent();
                                                        intent.setAction(action2);
                                                        intent.setPackage("com.lorletix.assistant");
                                                        intent.putExtra("source", nux.getValue());
                                                        // start_time uses elapsedRealtime, the time since
                                                        // boot, while the JSON timestamp below uses
                                                        // currentTimeMillis, the wall-clock time. The two
                                                        // values are on different clocks.
                                                        intent.putExtra("start_time", SystemClock.elapsedRealtime());
                                                        // interactionId is put as a null String, so the key
                                                        // is present with a null value.
                                                        intent.putExtra("interactionId", (String) null);
                                                        final Integer value;
                                                        // Maps the source's ordinal to the event type
                                                        // written into intent_data. The source is fixed to
                                                        // NUX, so the same branch runs every time. The null
                                                        // branch would add no intent_data extra, and an
                                                        // ordinal above 8 would throw
                                                        // NoWhenBranchMatchedException, which the catch
                                                        // below logs.
                                                        switch (nux.ordinal()) {
                                                            case 0:
                                                            case 1:
                                                                value = 3;
                                                                break;
                                                            case 2:
                                                                value = 2;
                                                                break;
                                                            case 3:
                                                            case 5:
                                                                value = 4;
                                                                break;
                                                            case 4:
                                                                value = 5;
                                                                break;
                                                            case 6:
                                                                value = null;
                                                                break;
                                                            case 7:
                                                                value = 13;
                                                                break;
                                                            case 8:
                                                                value = 14;
                                                                break;
                                                            default:
                                                                throw new NoWhenBranchMatchedException();
                                                        }
                                                        if (value != null) {
                                                            final int intValue = value;
                                                            // Builds
                                                            // {"event_timestamps":[{"type":N,"timestamp":ms}]}.
                                                            // JSONObject.put declares JSONException, and the
                                                            // catch below covers that too.
                                                            final JSONObject jsonObject = ObjectFactories.newJsonObject();
                                                            jsonObject.put("type", intValue);
                                                            jsonObject.put("timestamp", System.currentTimeMillis());
                                                            final JSONArray jsonArray = ObjectFactories.newJsonArray();
                                                            jsonArray.put(jsonObject);
                                                            final JSONObject jsonObject2 = ObjectFactories.newJsonObject();
                                                            jsonObject2.put("event_timestamps", jsonArray);
                                                            final String string = jsonObject2.toString();
                                                            if (string != null) {
                                                                intent.putExtra("intent_data", string);
                                                            }
                                                        }
                                                        // The intent goes through the registry's launch
                                                        // together with the activity, not through a
                                                        // startActivity call in this body. Any exception it
                                                        // throws is logged below, and the body carries on.
                                                        HashUtils.getOrCreateRegistry().launch(activity, intent);
                                                    } catch (final Exception ex2) {
                                                        LoggerFacade
                                                                .logWarningThrowable(
                                                                        "AssistantLauncher",
                                                                        StringUtil.concatWith(" (internal scope)", ValueHelpers.newStringBuilder()
                                                                                .append("Failed to activate Assistant with source: ")
                                                                                .append(nux)), ex2);
                                                    }
                                                    AssistantViewState.analytics(viewState2)
                                                            .logEvent("NUX_EXIT_COMPLETED_TUTORIAL", null, null);
                                                    // Finishing here ends the setup screen even when the
                                                    // launch failed.
                                                    activity.finish();
                                                    break done;
                                                }
                                            case 43:
                                                {
                                                    // Id 43 ends the setup flow. It connects the managed
                                                    // client and unregisters the view state's
                                                    // interaction listener from the returned service. It
                                                    // then passes id 42 to withContextOf with the
                                                    // main-looper dispatcher, so the listener is removed
                                                    // before id 42 finishes the activity.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            {
                                                                final ManagedClient managedClient =
                                                                        unwrapViewModel(obj, this).managedClient;
                                                                label = 1;
                                                                // The connect result is stored back in obj, so both
                                                                // the direct path and the resumed path read the
                                                                // service from obj below.
                                                                obj = managedClient.connect(this);
                                                                if (obj == suspended) {
                                                                    return suspended;
                                                                }
                                                                break;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    // At this point obj holds the connected service,
                                                    // whether connect returned at once or the body
                                                    // resumed at label 1.
                                                    final MetaAIService metaAIService = (MetaAIService) obj;
                                                    final AssistantViewState viewState = (AssistantViewState) this.captured;
                                                    // Removes the same interactionListener field that id
                                                    // 47 adds.
                                                    metaAIService.removeInteractionManagerListener(viewState.interactionListener);
                                                    final CoroutineContext main = MainLooperDispatcher.INSTANCE;
                                                    // A separate instance with id 42 and no completion.
                                                    // If withContextOf suspends, awaitResult returns,
                                                    // and the body ends when resumed at label 2.
                                                    final AssistantSuspendLambda lambda2 = newInstance(viewState, null, 42);
                                                    label = 2;
                                                    object = CoroutineLauncher.withContextOf(this, main, lambda2);
                                                    break awaitResult;
                                                }
                                            case 44:
                                                {
                                                    // Same step-then-false sequence as id 28, with
                                                    // ActivationStep.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = ActivationStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 45:
                                                {
                                                    // Same step-then-false sequence as id 28, with
                                                    // WakeWordStep.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = WakeWordStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 46:
                                                {
                                                    // Same step-then-false sequence as id 28, with
                                                    // ActivationStep.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            emitter = unwrapViewModel(obj, this).primarySink;
                                                            step = ActivationStep.INSTANCE;
                                                            break emitStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            case 47:
                                                {
                                                    // Id 47 connects the managed client, registers the
                                                    // view state's interaction listener on the service's
                                                    // InteractionManager, and returns Unit. The
                                                    // connected service comes from object on the direct
                                                    // path and from obj on resume, where a failed
                                                    // connect is rethrown.
                                                    final CoroutineSingletons coroutine_SUSPENDED26 =
                                                            CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (this.label) {
                                                        case 0:
                                                            {
                                                                final ManagedClient managedClient =
                                                                        unwrapViewModel(obj, this).managedClient;
                                                                this.label = 1;
                                                                object = managedClient.connect(this);
                                                                if (object == coroutine_SUSPENDED26) {
                                                                    return coroutine_SUSPENDED26;
                                                                }
                                                                break;
                                                            }
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            object = obj;
                                                            break;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    final MetaAIService metaAIService = (MetaAIService) object;
                                                    final InteractionListener2 interactionListener = ((AssistantViewState) this.captured).interactionListener;
                                                    Preconditions2.checkListener(interactionListener, 0);
                                                    LoggerFacade.logDebugMessage("MetaAIService", "add InteractionManagerListener");
                                                    ((InteractionManager) ScopedProvider.getValue(metaAIService.interactionManager)).getListeners().add(interactionListener);
                                                    return Unit.INSTANCE;
                                                }
                                            case 48:
                                                {
                                                    // Identical to id 29: ReadyStep, then true.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break emitReadyStep;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitTrue;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                }
                                            default:
                                                {
                                                    // Every id not listed, including 49 from create,
                                                    // runs the ShowStep-then-false sequence like id 30.
                                                    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                                                    switch (label) {
                                                        case 0:
                                                            break;
                                                        case 1:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break emitFlag;
                                                        case 2:
                                                            ResultUtils.throwOnFailure(obj);
                                                            break done;
                                                        default:
                                                            throw StringUtil.createStateError();
                                                    }
                                                    break;
                                                }
                                        }
                                        // Shared entry of the ShowStep sequence. Reading the view
                                        // state here also rethrows a failed start value.
                                        emitter = unwrapViewModel(obj, this).primarySink;
                                        step = ShowStep.INSTANCE;
                                        break emitStep;
                                    }
                                    // ReadyStep emit, reached by breaking emitReadyStep at label
                                    // 0. label 1 is set first so that the resume goes to the true
                                    // emit.
                                    final FlowCollector readySink = unwrapViewModel(obj, this).primarySink;
                                    this.label = 1;
                                    if (readySink.emit(ReadyStep.INSTANCE, this) == suspended) {
                                        return suspended;
                                    }
                                }
                                // Reached after ReadyStep was emitted, either directly or by
                                // resuming at label 1 through break emitTrue. label 2 marks the
                                // final resume, which every ReadyStep body maps to done.
                                final FlowCollector trueSink = ((AssistantViewState) this.captured).secondarySink;
                                final Boolean trueValue = true;
                                this.label = 2;
                                object = trueSink.emit(trueValue, this);
                                break awaitResult;
                            }
                            // Step emit shared by ids 28, 31, 37, 40, 41, 44, 45 and 46 and by the
                            // ShowStep sequence. label 1 makes their resume break emitFlag. If
                            // emit returns without suspending, control falls through to the false
                            // emit below.
                            this.label = 1;
                            if (emitter.emit(step, this) == suspended) {
                                return suspended;
                            }
                        }
                        // The flag is false, not the literal true; this is what separates this
                        // tail from emitTrue.
                        final FlowCollector flagSink = ((AssistantViewState) this.captured).secondarySink;
                        final Boolean flag = Boolean.FALSE;
                        this.label = 2;
                        object = flagSink.emit(flag, this);
                        break awaitResult;
                    }
                    // Entry-action screens for ids 15 to 24. The switch goes by the ordinal of the
                    // current entry action, and each branch writes a log line naming an action and
                    // then records an analytics event. Every branch ends the body with Unit, and
                    // none suspends.
                    final AssistantViewState viewState = unwrapViewModel(obj, this);
                    final MutableState2 mutableState = viewState.mutableState;
                    switch (AccessConfigBase.entryActionFor(mutableState).ordinal()) {
                        case 0:
                            NuxLogging.logEntryAction(viewState, "takeEntryAction NO_INTERNET")
                                    .logEvent("NO_INTERNET_DIALOG_SHOWN", null, null);
                            break done;
                        case 1:
                            NuxLogging.logEntryAction(viewState, "takeEntryAction ENABLE_MICROPHONE")
                                    .logEvent("ENABLE_MICROPHONE_DIALOG_SHOWN", null, null);
                            break done;
                        case 2:
                            {
                                NuxLogging.logEntryAction(viewState, "takeEntryAction ACTIVATION")
                                        .logEvent("ACTIVATION_SCREEN_SHOWN", null, null);
                                // The activation screen shows nux_activation_message for one
                                // second, 1000 ms, while the other prompts in this switch pass a
                                // null duration.
                                final String activationText = viewState.activity.getString(R.string.nux_activation_message);
                                Preconditions2.checkNotNull(activationText);
                                final long duration = TimeUnit.SECONDS.toMillis(1);
                                AssistantViewState.showMessage(viewState, activationText, duration);
                                break done;
                            }
                        case 3:
                            NuxLogging.logEntryAction(viewState, "takeEntryAction PRIVACY_POLICY")
                                    .logEvent("PRIVACY_POLICY_SHOWN", null, null);
                            break done;
                        case 4:
                            NuxLogging.logEntryAction(viewState, "takeEntryAction VOICE_RECORDINGS_OPT_IN")
                                    .logEvent("VOICE_RECORDINGS_OPT_IN_SCREEN_SHOWN", null, null);
                            // This branch and the next two also call onEntryScreenShown after
                            // their event; the other branches do not.
                            viewState.onEntryScreenShown();
                            break done;
                        case 5:
                            NuxLogging.logEntryAction(viewState, "takeEntryAction ENABLE_WAKE_WORD")
                                    .logEvent("ENABLE_WAKE_WORD_SCREEN_SHOWN", null, null);
                            viewState.onEntryScreenShown();
                            break done;
                        case 6:
                            NuxLogging.logEntryAction(viewState, "takeEntryAction MVAN_USER")
                                    .logEvent("MVAN_USER_DIALOG_SHOWN", null, null);
                            viewState.onEntryScreenShown();
                            break done;
                        case 7:
                            {
                                NuxLogging.logEntryAction(viewState, "takeEntryAction INVOCATION")
                                        .logEvent("INVOCATION_SCREEN_SHOWN", null, null);
                                // The invocation prompt is resolved with the current idleMessage
                                // and shown without a duration. The same text then sizes the
                                // timeout below.
                                final String invocationText = ((StringResolver) ScopedProvider.getValue(viewState.resolverProvider))
                                        .resolve(viewState.activity, R.string.nux_invocation_prompt, ((ContentState) mutableState.getValue()).idleMessage);
                                AssistantViewState.showMessage(viewState, invocationText, null);
                                // Cancels and clears any earlier pending task, so at most one
                                // timer started by this branch is alive for the view state.
                                final Job pendingTask = viewState.pendingTask;
                                if (pendingTask != null) {
                                    pendingTask.cancel(null);
                                    viewState.pendingTask = null;
                                }
                                // Wait about one second per 2.5 words of the shown text, plus two seconds.
                                final int seconds = (int) (new Regex("\\s+").split(invocationText, 0).size() / 2.5) + 2;
                                // Example: a 7-word prompt gives 7 / 2.5 = 2.8, truncated to 2,
                                // plus 2 = 4 seconds, or 4000 ms. An empty prompt splits into one
                                // element, giving 0 + 2 = 2 seconds.
                                final long timeout = TimeUnit.SECONDS.toMillis(seconds);
                                final CoroutineScope forState = viewState.viewModelScope;
                                // The new job runs in viewModelScope with the view state and the
                                // timeout. It is stored in pendingTask so that the next INVOCATION
                                // entry can cancel it.
                                viewState.pendingTask = CoroutineLauncher.launchIn(
                                        new DelayedViewStateLambda(viewState, null, 8, timeout), forState);
                                break done;
                            }
                        case 8:
                            // TUTORIAL writes its debug line through LoggerFacade and records its
                            // event through analytics after showing the prompt, instead of using
                            // NuxLogging.
                            LoggerFacade.logDebugMessage("MetaAINuxViewModel", "takeEntryAction TUTORIAL");
                            AssistantViewState.showMessage(
                                    viewState,
                                    ((StringResolver) ScopedProvider.getValue(viewState.resolverProvider))
                                            .resolve(viewState.activity, R.string.nux_tutorial_prompt, ((ContentState) mutableState.getValue()).idleMessage),
                                    null);
                            AssistantViewState.analytics(viewState).logEvent("TUTORIAL_SCREEN_SHOWN", null, null);
                            break done;
                        case 9:
                            // WEB_CONTENT only writes a debug line and shows no screen.
                            LoggerFacade.logDebugMessage("MetaAINuxViewModel", "takeEntryAction WEB_CONTENT");
                            break done;
                        default:
                            // An ordinal above 9 has no branch and throws.
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // Shared check for every body that stores a call that may suspend in object. On
                // COROUTINE_SUSPENDED it returns, so the caller resumes later at the label already
                // set; otherwise the call completed in place and the body ends with Unit.
                if (object == suspended) {
                    return suspended;
                }
            }
            // Unit is the result of every body that ends through done.
            return Unit.INSTANCE;
        }
        // Shutdown path for ids 1 and 2. It rethrows a failed start value, then returns
        // toActionResult for a ShutdownExecutor built from the app context, paired with a fresh
        // intent.
        ResultUtils.throwOnFailure(obj);
        final Context context = ((AssistantAppFunctions) this.captured).appContext;
        action = new ShutdownExecutor(context);
        return AssistantAppFunctions.toActionResult(ObjectFactories.newIntent(), action);
    }
}
