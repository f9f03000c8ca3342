package app.assistant;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State of the new assistant UI that the audio input drives: the level of the voice it hears
 * (0..1), shown as the UI's input animation (isDependencySatisfied is the level's state).
 */
public final class MetaAiUiState {
    public final MutableStateFlow<Float> isDependencySatisfied = StateFlowKt.MutableStateFlow(0f);
}
