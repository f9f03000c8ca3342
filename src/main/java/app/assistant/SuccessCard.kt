package app.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorletix.assistant.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * isSuccess defaults to showStatus, so enabling the status without passing isSuccess uses the
 * success colours.
 */
@Composable
fun renderSuccessCard(
    text: AnnotatedText,
    icon: IconModel,
    modifier: Modifier = Modifier,
    showStatus: Boolean = false,
    isSuccess: Boolean = showStatus,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
): Unit {
    // The card takes 80% of the available width. Its children centre within that.
    Column(
        modifier = modifier.fillMaxWidth(0.8f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the banner take all the row width left after the trailing icon or
            // spacer.
            renderInfoBanner(text, Modifier.weight(1f), IconContent(icon), inlineContent)
            if (showStatus) {
                // Theme colour attributes: the success pair differs from the neutral one.
                val backgroundAttr = if (isSuccess) 2130969390 else 2130969605
                val tintAttr = if (isSuccess) 2130969735 else 2130969606
                // The same check icon is shown in both states. Only the tint and background
                // differ.
                val checkIcon = IconPainter.create(R.drawable.check)
                val tint = ColorResources.resolveColor(tintAttr)
                val background = ColorResources.resolveColor(backgroundAttr)
                Icon(
                    modifier = Modifier.background(background, CircleShape).size(OCDimensions.current().iconSize),
                    iconModel = checkIcon,
                    contentDescription = "Inovation was successful",
                    tint = tint
                )
            } else {
                // A spacer of icon size keeps the banner the same width whether or not the status
                // is shown.
                Spacer(modifier = Modifier.size(OCDimensions.current().iconSize))
            }
        }
    }
}
