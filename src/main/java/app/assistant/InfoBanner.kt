/*
 * Draws an info banner: non-blank text with a leading icon, by default the info drawable, inside a
 * surface that uses the info shape and the info container colour.
 */
package app.assistant

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorletix.assistant.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

@Composable
fun renderInfoBanner(
    text: AnnotatedText,
    modifier: Modifier = Modifier,
    iconContent: IconContent = Icon(IconPainter.create(R.drawable.info)),
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
): Unit {
    // Blank text makes require throw IllegalArgumentException with this message, before the
    // surface is composed.
    require(text.isNotBlank(), { "OCInfo description cannot be empty." })

    OCSurface(
            shape = OCInfoDefaults.Shape,
            modifier = modifier,
            color = OCColorTokens.InfoContainer,
            content = {
                OCInfoContent(text, iconContent, inlineContent)
            }
    )
}
