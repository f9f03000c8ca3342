package app.assistant

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/**
 * The frame loop of running animations: a launched-effect block that calls onFrame with each
 * frame's time in nanoseconds while it stays in the composition. Without a frame clock in the
 * composition's context no frames come, so the animations stay where they start.
 */
object FrameLoops {
    @JvmStatic
    fun frames(onFrame: (Long) -> Unit): suspend CoroutineScope.() -> Unit = {
        val clock = coroutineContext[MonotonicFrameClock]
        if (clock != null) {
            while (true) {
                clock.withFrameNanos(onFrame)
            }
        }
    }
}
