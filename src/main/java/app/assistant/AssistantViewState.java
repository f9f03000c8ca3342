package app.assistant;

import android.app.Activity;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public class AssistantViewState {

    /** The NUX activity this state belongs to. */
    public Activity activity;

    /** Registered with the interaction manager while the NUX runs. */
    public InteractionListener2 interactionListener;

    /** Step events of the running NUX step (idle, active, finished). */
    public final MutableSharedFlow stepEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** Whether a NUX step is active. */
    public final MutableStateFlow activeState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
