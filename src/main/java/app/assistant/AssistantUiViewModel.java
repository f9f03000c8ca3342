package app.assistant;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The view model of the assistant UI: observes the {@link AssistantStateManager}'s assistant state
 * together with the interaction it shows, and keeps the latest pair as {@link #uiState}.
 */
public final class AssistantUiViewModel {
    /** Provides the {@link AssistantStateManager}. */
    public final ScopedProvider stateManagerProvider;
    /** The latest (assistant state, shown interaction id) pair, or null before the first. */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(null);

    public AssistantUiViewModel(ScopedProvider stateManagerProvider) {
        this.stateManagerProvider = stateManagerProvider;
    }
}
