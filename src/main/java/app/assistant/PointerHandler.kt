package app.assistant

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer input of a combined clickable: taps run the click, long presses the long click
 * and double taps the double click (each read from its state when it fires, so the handler
 * outlives changes of the callbacks); the gestures it was not given are not detected. While
 * enabled, a press is emitted on interactionSource and kept in pressInteraction, its position in
 * pressOffset, and it is released or cancelled when the pointer goes up or the gesture is lost.
 */
class PointerHandler(
    private val interactionSource: InteractionSource,
    private val pressOffset: MutableState<Any?>,
    private val pressInteraction: MutableState<Any?>,
    private val onDoubleClick: MutableState<Any?>,
    private val onLongClick: MutableState<Any?>,
    private val onClick: MutableState<Any?>,
    private val hasDoubleClick: Boolean,
    private val enabled: Boolean,
    private val hasLongClick: Boolean,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = if (hasDoubleClick && enabled) { _ -> (onDoubleClick.value as FloatSupplier?)?.invoke() } else null,
            onLongPress = if (hasLongClick && enabled) { _ -> (onLongClick.value as FloatSupplier?)?.invoke() } else null,
            onPress = { offset ->
                if (enabled) {
                    pressOffset.value = PackedOffset(PackedOffset.pack(offset.x, offset.y))
                    (pressInteraction.value as? PressInteraction.Press)?.let {
                        interactionSource.tryEmit(PressInteraction.Cancel(it))
                    }
                    val press = PressInteraction.Press(offset)
                    interactionSource.tryEmit(press)
                    pressInteraction.value = press
                    val released = tryAwaitRelease()
                    interactionSource.tryEmit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                    pressInteraction.value = null
                }
            },
            onTap = { if (enabled) (onClick.value as FloatSupplier?)?.invoke() },
        )
    }
}
