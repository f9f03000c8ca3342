/*
 * Renders toolbar text in two forms, one from AnnotatedText with an inline content map and one
 * from a plain String. Each reads the highlight state of the given InteractionSource, adds a
 * HighlightElement to the caller's modifier while it is highlighted, and passes the result with
 * the other parameters to Text. The state's value is read during composition, so a change in
 * highlight recomposes the item and rebuilds the modifier.
 */
package app.assistant

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The inline content map defaults to empty, so text without placeholders needs no map.
 */
@Composable
fun renderToolbarItem(
        text: AnnotatedText,
        style: OCTextStyle,
        highlightSource: InteractionSource,
        modifier: Modifier = Modifier,
        index: Int = 0,
        tint: OCColor? = null,
        lineHeight: OCLineHeight? = null,
        size: Int = 5,
        inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
        onClick: ((Int) -> Unit)? = null,
        onClickLabel: String? = null,
): Unit {
    // While highlighted, an extra element is added on top of the caller's modifier.
    val textModifier =
            if (highlightSource.collectIsHighlightedAsState().value) {
                modifier.then(HighlightElement(HighlightDefaults.Style))
            } else {
                modifier
            }
    // Arguments reach Text in a different order from this function's parameters, and the trailing
    // 2, 1 and false are the same for every item.
    Text(
            textModifier,
            text,
            style,
            tint,
            lineHeight,
            onClickLabel,
            onClick,
            inlineContent,
            index,
            size,
            2,
            1,
            false
    )
}

@Composable
fun renderToolbarLabel(
        text: String,
        style: OCTextStyle,
        highlightSource: InteractionSource,
        modifier: Modifier = Modifier,
        index: Int = 0,
        tint: OCColor? = null,
        lineHeight: OCLineHeight? = null,
        size: Int = 5,
        onClick: ((Int) -> Unit)? = null,
        onClickLabel: String? = null,
): Unit {
    // While highlighted, an extra element is added on top of the caller's modifier.
    val textModifier =
            if (highlightSource.collectIsHighlightedAsState().value) {
                modifier.then(HighlightElement(HighlightDefaults.Style))
            } else {
                modifier
            }
    // The same call as the annotated variant, without inline content and with the string placed
    // after lineHeight.
    Text(
            textModifier,
            style,
            tint,
            lineHeight,
            text,
            onClickLabel,
            onClick,
            index,
            size,
            2,
            1,
            false
    )
}
