/*
 * Lays out a list-style section: a title line with an optional subtitle and leading slot, an
 * optional body, and optional icon, action and trailing slots. sectionWithActions builds the
 * padded outer container and calls sectionContent inside a Row, so the text column takes whatever
 * width the actions leave. Both functions share one MutableInteractionSource, which each
 * single-line TextBlock receives; the multi-line body goes through OutlinedTextBlock, which is not
 * given it. The extras map is passed unchanged to every text block.
 */
package app.assistant

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

import com.lorletix.assistant.R

/**
 * Must be called from a Row because Modifier.weight needs RowScope; weight 1f lets the text column
 * fill the width left beside the sibling actions Row.
 */
@Composable
fun RowScope.sectionContent(
    title: AnnotatedText,
    body: AnnotatedText?,
    subtitle: AnnotatedText?,
    interactionSource: MutableInteractionSource,
    label: String? = null,
    maxLines: Int = 1,
    leading: (@Composable () -> Unit)? = null,
    extras: ImmutableMap<String, Any> = persistentMapOf(),
) {
    Column(modifier = Modifier.weight(1f)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextBlock(
                interactionSource = interactionSource,
                // The title only gives way when a subtitle shares the row
                modifier = if (subtitle != null) Modifier.weight(1f, fill = false) else Modifier,
                text = title,
                style = OCTextStyles.title(),
                label = label,
                extras = extras,
            )

            // The leading slot is drawn only inside this subtitle Row, so when subtitle is null
            // any supplied leading content is ignored.
            if (subtitle != null) {
                Row(
                    modifier = Modifier.padding(start = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (leading != null) {
                        leading()
                        // A 2dp gap separates the leading content from the subtitle text.
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                    TextBlock(
                        interactionSource = interactionSource,
                        text = subtitle,
                        style = OCTextStyles.compact(),
                        extras = extras,
                        colorAttr = R.attr.textSecondaryColor,
                    )
                }
            }
        }

        if (body != null) {
            // maxLines picks the body renderer. Exactly 1 gives a TextBlock that also receives the
            // interaction source. Any other value, including 0 or a negative number, gives an
            // OutlinedTextBlock; for example, 3 becomes numLines = 3.
            if (maxLines == 1) {
                TextBlock(
                    interactionSource = interactionSource,
                    text = body,
                    style = OCTextStyles.compact(),
                    extras = extras,
                    colorAttr = R.attr.textSecondaryColor,
                )
            } else {
                OutlinedTextBlock(
                    text = body,
                    style = OCTextStyles.compact(),
                    extras = extras,
                    colorAttr = R.attr.textSecondaryColor,
                    numLines = maxLines,
                )
            }
        }
    }
}

@Composable
fun sectionWithActions(
    title: AnnotatedText,
    modifier: Modifier = Modifier,
    body: AnnotatedText? = null,
    maxLines: Int = 1,
    icon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    subtitle: AnnotatedText? = null,
    leading: (@Composable () -> Unit)? = null,
    extras: ImmutableMap<String, Any> = persistentMapOf(),
    label: String? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // Each branch assigns source and baseModifier once, so the layout below treats a caller-given
    // source and a remembered one the same way.
    val source: MutableInteractionSource
    val baseModifier: Modifier
    if (interactionSource != null) {
        source = interactionSource
        baseModifier = modifier
    } else {
        // Without a caller-provided source, remember one and attach it to the container
        val created = remember { MutableInteractionSource() }
        source = created
        baseModifier = modifier.then(InteractionElement(created))
    }

    // The minimum height comes from the theme attribute sectionMinHeight. It is applied before the
    // 12dp padding, so the padding falls inside that minimum rather than adding to it.
    Column(
        modifier = baseModifier
            .heightIn(min = ThemeAttributes.dimension(R.attr.sectionMinHeight))
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) icon()
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = if (icon == null) 8.dp else 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // SpaceBetween pushes the actions Row to the end, while sectionContent's weighted
                // column takes the remaining width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    sectionContent(
                        title = title,
                        body = body,
                        subtitle = subtitle,
                        interactionSource = source,
                        label = label,
                        maxLines = maxLines,
                        leading = leading,
                        extras = extras,
                    )
                    if (actions != null) {
                        Row(
                            modifier = Modifier.padding(start = 16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            actions()
                        }
                    }
                }
                // Trailing content sits below the title row, 6dp away through the column's
                // spacedBy, and shares the text column's start inset.
                if (trailing != null) trailing()
            }
        }
    }
}
