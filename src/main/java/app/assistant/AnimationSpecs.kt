@file:JvmName("AnimationSpecs")

package app.assistant

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.infiniteRepeatable
import kotlin.math.abs

/*
 * Repeating animation specs for Java callers, which cannot pass a StartOffset (a value class).
 * startOffset is the offset in its packed form: a negative value delays the first run by that
 * many ms, a positive one fast-forwards it.
 */

private fun startOffsetOf(packed: Long): StartOffset =
    StartOffset(abs(packed).toInt(), if (packed > 0) StartOffsetType.FastForward else StartOffsetType.Delay)

/** Repeats animation for ever, each run in repeatMode, the first shifted by startOffset. */
fun infiniteRepeatableSpec(animation: DurationBasedAnimationSpec<Any?>, repeatMode: RepeatMode, startOffset: Long): AnimationSpec<Any?> =
    infiniteRepeatable(animation, repeatMode, startOffsetOf(startOffset))

/** Runs animation iterations times, each run in repeatMode, the first shifted by startOffset. */
fun repeatableSpec(iterations: Int, animation: DurationBasedAnimationSpec<Any?>, repeatMode: RepeatMode, startOffset: Long): AnimationSpec<Any?> =
    androidx.compose.animation.core.repeatable(iterations, animation, repeatMode, startOffsetOf(startOffset))
