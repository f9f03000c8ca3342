package app.assistant;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class AssistantViewState {
    /** One-off events of the screen (no replay): a collector sees those emitted after it started. */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /** The activity the first-run flow runs in. */
    public Activity activity;
    /** The steps (NuxStep) the flow goes to, for the screen host. */
    public final MutableSharedFlow primarySink = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    /** The flag sent after each step. */
    public final MutableSharedFlow secondarySink = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    /** What the screens show (a ContentState); written here, read through {@link #contentState}. */
    public final MutableState2 mutableState = new MutableState2(new ContentState(EntryAction.NO_INTERNET));
    /** The read side of {@link #mutableState}. */
    public final StateFlow contentState = mutableState;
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
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** An entry screen that needs no message was shown: any message is taken down. */
    public void onEntryScreenShown() {
        entryScreenShown = true;
        message.setValue(null);
    }

    /** Shows text, for durationMillis (null: until it is replaced). */
    public static void showMessage(AssistantViewState viewState, String text, Long durationMillis) {
        viewState.messageDurationMillis = durationMillis;
        viewState.message.setValue(text);
    }

    /** Step events of the running NUX step (idle, active, finished). */
    public final MutableSharedFlow stepEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Whether a NUX step is active. */
    public final MutableStateFlow activeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
