package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The navigator of composable destinations (Compose navigation's ComposeNavigator);
 * [popInProgress] is true from a pop until the next navigate.
 */
class ComposableRouteNavigator : Navigator() {
    @JvmField
    val popInProgress: MutableState<Boolean> = mutableStateOf(false)
}
