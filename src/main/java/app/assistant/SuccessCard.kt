@file:JvmName("SuccessCard")

package app.assistant

import androidx.compose.foundation.text.InlineTextContent
import com.lorletix.assistant.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

private const val KEY = 0x2f6b81d3

/** The status icon's size, and the spacer's in its place (the icons' default, 24 dp). */
private const val ICON_SIZE = 24f

/**
 * isSuccess defaults to showStatus, so enabling the status without passing isSuccess uses the
 * success colours.
 *
 * The parameters in Kotlin order are text, icon, modifier, showStatus, isSuccess, inlineContent;
 * bits 4, 8, 16 and 32 of defaults mark modifier, showStatus, isSuccess and inlineContent as not
 * passed.
 */
fun renderSuccessCard(
    composer: Composer,
    modifier: Modifier2?,
    text: AnnotatedText,
    icon: IconModel,
    inlineContent: ImmutableMap<String, InlineTextContent>?,
    changed: Int,
    defaults: Int,
    showStatus: Boolean,
    isSuccess: Boolean,
): Unit {
    composer.startRestartGroup(KEY)
    val cardModifier: Modifier2 = if (defaults and 4 != 0 || modifier == null) Modifier2.Companion else modifier
    val statusShown = if (defaults and 8 != 0) false else showStatus
    val success = if (defaults and 16 != 0) statusShown else isSuccess
    val inline: ImmutableMap<String, InlineTextContent> =
        if (defaults and 32 != 0 || inlineContent == null) persistentMapOf() else inlineContent
    // The banner, like OCInfo, must have non-blank text.
    require(text.isNotBlank(), { "OCInfo description cannot be empty." })
    val impl = composer as ComposerImpl
    // The card takes 80% of the available width. Its children centre within that.
    ComposeNodeUtils.startNode(
        composer, impl,
        ColumnLayout.measurePolicy(Arrangement.Center, composer, AlignmentSpecs.HorizontalCenter, 0),
        cardModifier.then(Dimensions.FillElement(Dimensions.HORIZONTAL, 0.8f))
    )
    ComposeNodeUtils.startNode(
        composer, impl,
        RowLayout.measurePolicy(Arrangement.spacedBy(8f), composer, AlignmentSpecs.VerticalCenter, 0),
        Modifier2.Companion.then(Dimensions.fillMaxWidth)
    )
    // Weight 1f lets the banner take all the row width left after the trailing icon or spacer.
    // The banner: its icon, then its text.
    ComposeNodeUtils.startNode(
        composer, impl,
        RowLayout.measurePolicy(Arrangement.spacedBy(12f), composer, AlignmentSpecs.VerticalCenter, 0),
        Dimensions.padding(Dimensions.weight(Modifier2.Companion, 1f), 12f)
    )
    IconPainter.paint(composer, null, icon, null, 1f, 0, 0, ColorResources.resolveColor(composer, R.attr.iconSecondaryColor))
    Text.annotatedText(
        composer, Dimensions.weight(Modifier2.Companion, 1f), text, RememberStore.createDefaultStyle(composer), null, null,
        null, null, inline, R.attr.textPrimaryColor, 0, 0, 0, 0, 0, 0, true
    )
    ComposerImpl.end(impl, true)
    if (statusShown) {
        composer.startReplaceableGroup(1)
        // Theme colour attributes: the success pair differs from the neutral one.
        val backgroundAttr = if (success) R.attr.successContainerColor else R.attr.neutralContainerColor
        val tintAttr = if (success) R.attr.successIconColor else R.attr.neutralIconColor
        // The same check icon is shown in both states. Only the tint and background differ.
        val checkIcon = IconPainter.create(R.drawable.check)
        val tint = ColorResources.resolveColor(composer, tintAttr)
        val background = ColorResources.resolveColor(composer, backgroundAttr)
        // A corner radius of half the size makes the background a circle.
        val circle = Modifier2.Companion.then(RippleModifierNode(null, ShapeCallback(ICON_SIZE / 2), null, 1f, background))
        IconPainter.paint(composer, Dimensions.size(circle, ICON_SIZE), checkIcon, "Inovation was successful", 1f, 0, 0, tint)
    } else {
        composer.startReplaceableGroup(2)
        // A spacer of icon size keeps the banner the same width whether or not the status is
        // shown.
        ElementNode.emit(composer, null, Dimensions.size(Modifier2.Companion, ICON_SIZE))
    }
    composer.endReplaceableGroup()
    ComposerImpl.end(impl, true)
    ComposerImpl.end(impl, true)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { c: Any?, _: Any? ->
            renderSuccessCard(c as Composer, modifier, text, icon, inlineContent, changed or 1, defaults, showStatus, isSuccess)
            Unit
        }
    }
}
