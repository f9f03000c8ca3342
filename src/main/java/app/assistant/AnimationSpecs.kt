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

    /**
     * infiniteRepeatable with a start offset given as StartOffset's packed value: the offset in
     * ms, negative for a delay before the first run and positive for a fast-forward into it.
     */
    @JvmStatic
    fun infiniteRepeatableSpec(animation: DurationBasedAnimationSpec<Any?>, repeatMode: RepeatMode, startOffset: Long): InfiniteRepeatableSpec<Any?> =
        infiniteRepeatable(animation, repeatMode, startOffsetOf(startOffset))

    /** repeatable (iterations runs) with a start offset packed as in infiniteRepeatableSpec. */
    @JvmStatic
    fun repeatableSpec(iterations: Int, animation: DurationBasedAnimationSpec<Any?>, repeatMode: RepeatMode, startOffset: Long): androidx.compose.animation.core.RepeatableSpec<Any?> =
        androidx.compose.animation.core.repeatable(iterations, animation, repeatMode, startOffsetOf(startOffset))

    private fun startOffsetOf(packed: Long): androidx.compose.animation.core.StartOffset =
        if (packed < 0) androidx.compose.animation.core.StartOffset((-packed).toInt(), androidx.compose.animation.core.StartOffsetType.Delay)
        else androidx.compose.animation.core.StartOffset(packed.toInt(), androidx.compose.animation.core.StartOffsetType.FastForward)
}

/** Animation converters of the app's boxed values (Compose's Dp.VectorConverter and Color.VectorConverter). */
object ValueConverters {
    /** Between a [Dp] and a one-dimensional vector of its value. */
    @JvmField
    val DP: androidx.compose.animation.core.TwoWayConverter<Dp, androidx.compose.animation.core.AnimationVector1D> =
        androidx.compose.animation.core.TwoWayConverter(
            { androidx.compose.animation.core.AnimationVector1D(it.value) },
            { Dp(it.value) })

    /**
     * Between a [ColorValue] of colour space [space] and its alpha, red, green and blue (0 to 1);
     * the result is clamped to valid components.
     */
    @JvmStatic
    fun color(space: ColorSpaceId): androidx.compose.animation.core.TwoWayConverter<ColorValue, androidx.compose.animation.core.AnimationVector4D> =
        androidx.compose.animation.core.TwoWayConverter(
            {
                val argb = ColorValue.toArgb(it.value)
                androidx.compose.animation.core.AnimationVector4D(
                    ((argb ushr 24) and 0xFF) / 255f,
                    ((argb shr 16) and 0xFF) / 255f,
                    ((argb shr 8) and 0xFF) / 255f,
                    (argb and 0xFF) / 255f)
            },
            { ColorValue(it.v2, it.v3, it.v4, it.v1) })
}
