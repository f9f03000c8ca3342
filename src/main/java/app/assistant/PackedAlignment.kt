package app.assistant

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection as UiLayoutDirection

/**
 * A Compose [Alignment] that Java code can implement: sizes and the result are packed as two ints
 * (width or x in the high 32 bits), and the direction is the app's [LayoutDirection].
 */
abstract class PackedAlignment : Alignment {
    /** The top-left offset of content of size in space, packed as two ints. */
    abstract fun align(layoutDirection: LayoutDirection, size: Long, space: Long): Long

    final override fun align(size: IntSize, space: IntSize, layoutDirection: UiLayoutDirection): IntOffset {
        val direction = if (layoutDirection == UiLayoutDirection.Rtl) LayoutDirection.Rtl else LayoutDirection.Ltr
        val packed = align(direction, pack(size.width, size.height), pack(space.width, space.height))
        return IntOffset((packed shr 32).toInt(), packed.toInt())
    }

    private fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}
