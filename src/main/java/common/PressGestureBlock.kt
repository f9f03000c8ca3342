package common

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.assistant.InteractionSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The press of a clickable (Compose's handlePressInteraction): after the tap-indication delay the
 * press at offset is emitted and kept in pressedInteraction; when the pointer is released it ends
 * with a release, or with a cancel when the gesture was cancelled. A release before the delay
 * emits the press and its release together.
 */
class PressGestureBlock(
    private val gestureScope: GestureScope,
    private val interactionSource: InteractionSource,
    private val pressedInteraction: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val offset: Long,
) : suspend (CoroutineScope) -> Unit {

    private fun pressPoint(): Offset =
        Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))

    override suspend fun invoke(scope: CoroutineScope) {
        val delayJob = scope.launch {
            delay(ViewConfiguration.getTapTimeout().toLong())
            val press = PressInteraction.Press(pressPoint())
            interactionSource.tryEmit(press)
            pressedInteraction.value = press
        }
        val success = gestureScope.tryAwaitRelease()
        if (delayJob.isActive) {
            delayJob.cancelAndJoin()
            if (success) {
                val press = PressInteraction.Press(pressPoint())
                interactionSource.tryEmit(press)
                interactionSource.tryEmit(PressInteraction.Release(press))
            }
        } else {
            val old = pressedInteraction.value as? PressInteraction.Press
            if (old != null) {
                interactionSource.tryEmit(if (success) PressInteraction.Release(old) else PressInteraction.Cancel(old))
            }
        }
        pressedInteraction.value = null
    }
}
