/* Stand-in for outside code (androidx.compose.ui.res.painterResource(Int) of compose-ui-android): the desktop Compose jars only load painters from class-path files. */
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toPainter
import androidx.compose.ui.platform.LocalContext
import java.awt.image.BufferedImage

/** The drawable resource id of the composition's context, drawn at its intrinsic size into a bitmap painter. */
@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return remember(context, id) {
        val drawable = context.getDrawable(id) ?: throw IllegalArgumentException("No drawable for resource id $id")
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, width, height, pixels, 0, width)
        image.toPainter()
    }
}
