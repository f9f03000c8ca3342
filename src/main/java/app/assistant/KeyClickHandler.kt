package app.assistant

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key handling of a clickable (its onKeyEvent): while enabled, pressing Enter, numpad Enter
 * or the centre of the D-pad emits a press on interactionSource at the last pointer press
 * position (one per key, kept in keyPresses), and releasing that key releases the press and
 * runs onClick. Returns whether it handled the event.
 */
class KeyClickHandler(
    private val interactionSource: InteractionSource,
    private val pressOffset: MutableState<Any?>,
    private val keyPresses: MutableMap<Any?, Any?>,
    private val onClick: FloatSupplier,
    private val scope: CoroutineScope,
    private val enabled: Boolean,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (!enabled || !isEnter(event.key)) {
            return false
        }
        return when (event.type) {
            KeyEventType.KeyDown -> {
                if (keyPresses.containsKey(event.key)) {
                    false
                } else {
                    val packed = (pressOffset.value as? PackedOffset) ?: PackedOffset(0L)
                    val press = PressInteraction.Press(Offset(packed.x, packed.y))
                    keyPresses[event.key] = press
                    scope.launch { interactionSource.tryEmit(press) }
                    true
                }
            }
            KeyEventType.KeyUp -> {
                val press = keyPresses.remove(event.key) as? PressInteraction.Press
                if (press != null) {
                    scope.launch { interactionSource.tryEmit(PressInteraction.Release(press)) }
                }
                onClick.invoke()
                true
            }
            else -> false
        }
    }

    private fun isEnter(key: Key): Boolean =
        key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter
}
