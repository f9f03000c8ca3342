package app.assistant

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

/** Animation specs whose constructors Java code cannot call (their Kotlin forms take value classes). */
object AnimationSpecs {
    /** animation played again and again, each time from the start (Restart) or back (Reverse). */
    @JvmStatic
    fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Any?>, repeatMode: RepeatMode): InfiniteRepeatableSpec<Any?> =
        infiniteRepeatable(animation, repeatMode, androidx.compose.animation.core.StartOffset(0))
}
