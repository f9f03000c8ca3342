package app.assistant;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.activity.ComponentActivity;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The view model of the first-run flow (the NUX, "MetaAINuxViewModel"). What its screens show is a
 * {@link ContentState}: the entry action is the screen shown now. A step of the flow is sent on
 * {@link #primarySink} (the {@link NuxStep} to go to) and then on {@link #secondarySink} (whether
 * that screen hides the step progress); the view model applies them to its state in that order
 * ({@link #applyStep}, {@link #applyFlag}). The flow starts at ACTIVATION, or at NO_INTERNET
 * without a network. Its bodies are AssistantSuspendLambda 15-48 and AssistantStateSuspendLambda
 * 0-10, its screen actions the NuxActionTask kinds.
 */
public class AssistantViewState extends ViewModelBase {
    private static final String TAG = "MetaAINuxViewModel";

    /** The screens that show the step progress, in the order of the flow. */
    public static final EntryAction[] PROGRESS_STEPS = {
        EntryAction.ACTIVATION, EntryAction.VOICE_RECORDINGS_OPT_IN, EntryAction.ENABLE_WAKE_WORD, EntryAction.INVOCATION,
    };

    /** One-off events of the screen (no replay): a collector sees those emitted after it started. */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /** The activity the first-run flow runs in. */
    public Activity activity;
    /** The steps (NuxStep) the flow goes to. */
    public final MutableSharedFlow primarySink = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    /** After each step: whether its screen hides the step progress. */
    public final MutableSharedFlow secondarySink = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    /** What the screens show (a ContentState); written here, read through {@link #contentState}. */
    public final MutableState2 mutableState = new MutableState2(new ContentState(EntryAction.NO_INTERNET));
    /** The read side of {@link #mutableState}. */
    public final StateFlow contentState = mutableState;
    /** The same, as the screens collect it. */
    public final StateFlow stateFlow = mutableState;
    /** The message shown now, or null. */
    public final MutableState2 message = new MutableState2(null);
    /** How long, in milliseconds, the message is shown; null for as long as the screen stays. */
    public Long messageDurationMillis;
    /** Set once an entry screen that needs no message (opt-in, wake word, MVAN) was shown. */
    public boolean entryScreenShown;
    /** The pending idle timer of the INVOCATION step, or null. */
    public Job pendingTask;
    /** Told of the assistant's activations while the flow runs. */
    public InteractionListener2 interactionListener;
    /** The scope of the view model's own work (main thread; a failing child does not stop the others). */
    public final CoroutineScope viewModelScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(MainLooperDispatcher.INSTANCE));

    /** The client of MetaAIService (TTS, the interaction manager's listeners). */
    public final ManagedClient managedClient;
    /** The NUX's GraphQL manager (a NuxGraphQLManager): what is kept of voice interactions, the MVAN queries. */
    public final ScopedProvider transcriptProvider;
    /** The StringResolver of the screens' texts. */
    public final ScopedProvider resolverProvider;
    /** The CoroutineContext the GraphQL queries run in. */
    public final ScopedProvider scopeProvider;
    /** The AudioPlaybackHolder of what the NUX is playing. */
    public final ScopedProvider audioPlaybackProvider;
    /** The NUX event logger (an EventLogger) of the activity. */
    public final ScopedProvider analyticsProvider;
    /** The screens gone through, to go back to. */
    public final ArrayDeque<EntryAction> backStack = new ArrayDeque<>();

    public AssistantViewState(ComponentActivity activity, ManagedClient client) {
        this.activity = activity;
        this.managedClient = client;
        this.transcriptProvider = LazyFactory2.create(activity, ContextKeys.NUX_GRAPHQL_MANAGER);
        this.resolverProvider = LazyValueFactory.create(ContextKeys.STRING_RESOLVER);
        this.scopeProvider = LazyValueFactory.create(ContextKeys.NUX_QUERY_CONTEXT);
        this.audioPlaybackProvider = LazyFactory2.create(activity, ContextKeys.AUDIO_PLAYBACK);
        this.analyticsProvider = LazyFactory2.create(activity, ContextKeys.ANALYTICS_LOGGER);
        this.interactionListener = new NuxInteractionListener(this);
        EntryAction start = isConnected(activity) ? EntryAction.ACTIVATION : EntryAction.NO_INTERNET;
        mutableState.setValue(new ContentState(start, null, java.util.Collections.emptySet(), false, false,
                start == EntryAction.NO_INTERNET));
        LoggerFacade.logDebugMessage(TAG, "start at " + start);
        // The collectors start before any step is sent, so no step is lost.
        FlowKt.launchIn(FlowKt.onEach(primarySink, (Function2) (step, continuation) -> {
            applyStep((NuxStep) step);
            return Unit.INSTANCE;
        }), viewModelScope);
        FlowKt.launchIn(FlowKt.onEach(secondarySink, (Function2) (flag, continuation) -> {
            applyFlag((Boolean) flag);
            return Unit.INSTANCE;
        }), viewModelScope);
        // The listener is added once the service is connected (body 47).
        CoroutineLauncher.launch(AssistantSuspendLambda.newInstance(this, null, 47), viewModelScope);
    }

    /** The screen shown now. */
    public EntryAction entryAction() {
        return ((ContentState) mutableState.getValue()).entryAction;
    }

    /** Goes to step's screen; a step without one goes back to the screen before. */
    public void applyStep(NuxStep step) {
        LoggerFacade.logDebugMessage(TAG, "step " + step);
        if (step.entryAction == null) {
            back();
        } else {
            navigate(step.entryAction);
        }
    }

    /** Whether the screen the last step went to hides the step progress. */
    public void applyFlag(boolean progressHidden) {
        ContentState state = (ContentState) mutableState.getValue();
        mutableState.setValue(state.withProgressHidden(progressHidden));
    }

    /** Shows the screen of entryAction; the one shown now is kept to go back to. */
    public void navigate(EntryAction entryAction) {
        ContentState state = (ContentState) mutableState.getValue();
        if (state.entryAction == entryAction) {
            return;
        }
        backStack.push(state.entryAction);
        mutableState.setValue(state.withEntryAction(entryAction));
    }

    /** Shows the screen before this one; on the first screen nothing changes. */
    public void back() {
        EntryAction previous = backStack.poll();
        if (previous != null) {
            ContentState state = (ContentState) mutableState.getValue();
            mutableState.setValue(state.withEntryAction(previous));
        }
    }

    /**
     * Goes on after the user's choices on a screen: to NO_INTERNET without a network, to
     * ENABLE_MICROPHONE while the microphone is muted, else to the invocation screen (body 26).
     * A NO_INTERNET or ENABLE_MICROPHONE screen that no longer blocks gives way to the screen it
     * was shown over, or, when nothing blocks, straight to the invocation screen (where body 26 takes
     * the flow from that screen); when the flow started on it (offline), to ACTIVATION (body 44).
     */
    public void continueFlow() {
        ContentState state = (ContentState) mutableState.getValue();
        EntryAction blocked = !isConnected(activity) ? EntryAction.NO_INTERNET
                : isMicrophoneMuted(activity) ? EntryAction.ENABLE_MICROPHONE : null;
        if (state.entryAction != blocked
                && (state.entryAction == EntryAction.NO_INTERNET || state.entryAction == EntryAction.ENABLE_MICROPHONE)) {
            EntryAction under = backStack.poll();
            if (under == null) {
                launch(44);
                return;
            }
            if (blocked == null) {
                backStack.push(under);
            }
            state = state.withEntryAction(blocked == null ? EntryAction.INVOCATION : under);
            mutableState.setValue(state);
        }
        if (blocked != null && state.entryAction != blocked) {
            backStack.push(state.entryAction);
            mutableState.setValue(state.withEntryAction(blocked));
        }
        launch(26);
    }

    /**
     * Yes on the activation screen: when the voice recordings need the user's consent, on to its
     * screen (body 41); else what the screen's checkbox chose is kept (body 34, or body 4 of
     * AssistantStateSuspendLambda) and the flow goes on (through the wake word's screen, body 31).
     */
    public void onActivationAccepted() {
        if (voiceConsentRequired()) {
            launch(41);
            return;
        }
        if (((ContentState) mutableState.getValue()).voiceEnabled) {
            launch(34);
        } else {
            launchState(4);
        }
        afterConsent(31);
    }

    /**
     * On after the user's yes to the assistant (and to keeping the voice recordings): while the wake
     * word is off, to its screen (wakeWordBody, 31 or 45), whose Next goes on; else on.
     */
    public void afterConsent(int wakeWordBody) {
        if (com.lorletix.assistant.config.AssistantDeviceSettings.INSTANCE.isWakeWordEnabled()) {
            continueFlow();
        } else {
            launch(wakeWordBody);
        }
    }

    /** Unmutes the microphone (the system's and the assistant's mute), then goes on. */
    public void unmuteMicrophone() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        com.lorletix.assistant.config.AssistantDeviceSettings.INSTANCE.setMicMuted(false);
        continueFlow();
    }

    /** Whether keeping the voice recordings needs a screen of its own (the activation screen has no checkbox then). */
    public static boolean voiceConsentRequired() {
        return AssistantConfig.featureFlags((AssistantConfig) AppScope.getOrCreate(ContextKeys.ASSISTANT_CONFIG))
                .isEnabled("assistant_on_oculus:requires_voice_recordings_consent");
    }

    /** Whether the voice recordings are to be kept, as the activation screen's checkbox says. */
    public void setVoiceEnabled(boolean enabled) {
        ContentState state = (ContentState) mutableState.getValue();
        mutableState.setValue(state.withVoiceEnabled(enabled));
    }

    /** Launches body id of AssistantSuspendLambda in the view model's scope. */
    public Job launch(int id) {
        return CoroutineLauncher.launch(AssistantSuspendLambda.newInstance(this, null, id), viewModelScope);
    }

    /** Launches body id of AssistantStateSuspendLambda in the view model's scope. */
    public Job launchState(int id) {
        return CoroutineLauncher.launch(AssistantStateSuspendLambda.newInstance(this, null, id), viewModelScope);
    }

    /** Stops what the NUX is saying (body 10 of AssistantStateSuspendLambda). */
    public void stopTts() {
        launchState(10);
    }

    /** An entry screen that needs no message was shown: any message is taken down. */
    public void onEntryScreenShown() {
        entryScreenShown = true;
        message.setValue(null);
    }

    /** Shows text, for durationMillis (null: until it is replaced). */
    public static void showMessage(AssistantViewState viewState, String text, Long durationMillis) {
        viewState.messageDurationMillis = durationMillis;
        viewState.message.setValue(text);
        if (durationMillis != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                // Its time is up: taken down, unless another message has replaced it.
                if (viewState.message.getValue() == text && viewState.messageDurationMillis == durationMillis) {
                    viewState.message.setValue(null);
                }
            }, viewState.messageDurationMillis);
        }
    }

    /** The NUX event logger of the view state's activity. */
    public static EventLogger analytics(AssistantViewState viewState) {
        return (EventLogger) ScopedProvider.getValue(viewState.analyticsProvider);
    }

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the device's microphone is muted (by the system or the assistant's mute setting). */
    public static boolean isMicrophoneMuted(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isMicrophoneMute()
                || com.lorletix.assistant.config.AssistantDeviceSettings.INSTANCE.isMicMuted();
    }

    /** The step progress of state's screen: null when the screen hides it or has none. */
    public static ProgressState progressOf(ContentState state) {
        if (state == null || state.progressHidden) {
            return null;
        }
        for (int i = 0; i < PROGRESS_STEPS.length; i++) {
            if (PROGRESS_STEPS[i] == state.entryAction) {
                return new ProgressState(PROGRESS_STEPS.length, i);
            }
        }
        return null;
    }

    @Override
    protected void onCleared() {
        CoroutineScopeKt.cancel(viewModelScope, null);
    }

    /** Step events of the running NUX step (idle, active, finished). */
    public final MutableSharedFlow stepEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Whether a NUX step is active. */
    public final MutableStateFlow activeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
