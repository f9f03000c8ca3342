package app.assistant

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a screen's [ScreenState] as a state flow, starting from [initial]. */
class ScreenStateHolder(initial: ScreenState) {
    @JvmField val uiState = MutableStateFlow(initial)
}
