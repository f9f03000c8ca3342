package com.lorletix.assistant.metaai.ui.view

import androidx.compose.runtime.MutableState
import app.assistant.FloatSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The assistant screen's effect, run when the ring turns active or idle: when it turned idle, the
 * last active ring keeps showing (animateRing2 stays true) until the voice has gone quiet, then
 * the flag is cleared; when it turned active there is nothing to wait for.
 */
class `MetaAIUIScreenKt$MetaAIUIScreen$1$1`(
    private val animateRing2: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val currentVoiceLevel: FloatSupplier,
    private val animateRing: Boolean,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        if (animateRing) {
            return
        }
        while (FloatSupplier.invokeAsFloat(currentVoiceLevel) > QUIET_LEVEL) {
            delay(POLL_MILLIS)
        }
        animateRing2.value = false
    }

    private companion object {
        /** The voice level below which the voice counts as quiet. */
        const val QUIET_LEVEL = 0.01f
        /** How often the voice level is read while waiting, in milliseconds. */
        const val POLL_MILLIS = 100L
    }
}
