@file:JvmName("OCComponents")

package app.assistant

import android.util.TypedValue
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableMap

import com.lorletix.assistant.R

/*
 * The app's design-system composables on Compose's own API (the surface, the info banner's content,
 * the text blocks and their text, the highlight of a hovered or focused item), reading colours,
 * dimensions and text styles from the theme of LocalContext.
 */

/** Theme attributes read in composition from the theme of LocalContext. */
object ThemeAttributes {
    /** The theme dimension attribute attr, in dp (0 when the theme has none). */
    @Composable
    fun dimension(attr: Int): Dp {
        val context = LocalContext.current
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0.dp
        val metrics = context.resources.displayMetrics
        return (TypedValue.complexToDimension(value.data, metrics) / metrics.density).dp
    }
}

/** The colour of the theme colour attribute attr (unspecified when the theme has none). */
@Composable
private fun themeColor(attr: Int): Color {
    val argb = Text.resolveColor(LocalContext.current, attr)
    return if (argb == 0) Color.Unspecified else Color(argb)
}

/** The theme integer attribute attr (0 when the theme has none). */
private fun themeInteger(context: android.content.Context, attr: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0
    return if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) value.data else 0
}

/** The theme dimension attribute attr, in sp without the font scale applied (0 when the theme has none). */
private fun themeSp(context: android.content.Context, attr: Int): Float {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return 0f
    val unit = (value.data shr TypedValue.COMPLEX_UNIT_SHIFT) and TypedValue.COMPLEX_UNIT_MASK
    if (value.type == TypedValue.TYPE_DIMENSION && unit == TypedValue.COMPLEX_UNIT_SP) return TypedValue.complexToFloat(value.data)
    val metrics = context.resources.displayMetrics
    return TypedValue.complexToDimension(value.data, metrics) / metrics.density
}

/** The app's text styles (the attributes TextStyleTokens reads), read from the theme. */
object OCTextStyles {
    @Composable
    fun title(): OCTextStyle = themed(R.attr.titleTextSize, R.attr.titleLetterSpacing, R.attr.fontWeightStrong, R.attr.titleLineHeight)

    @Composable
    fun compact(): OCTextStyle = themed(R.attr.captionTextSize, R.attr.captionLetterSpacing, R.attr.fontWeightRegular, R.attr.captionLineHeight)

    /** Size and letter spacing are dimension attributes in sp; weight and line height integer attributes. */
    @Composable
    private fun themed(sizeAttr: Int, spacingAttr: Int, weightAttr: Int, lineHeightAttr: Int): OCTextStyle {
        val context = LocalContext.current
        val density = context.resources.displayMetrics.density
        val color = Text.resolveColor(context, R.attr.textPrimaryColor)
        val fontSize = themeSp(context, sizeAttr)
        val spacing = themeSp(context, spacingAttr)
        val weight = themeInteger(context, weightAttr)
        val lineHeight = themeInteger(context, lineHeightAttr)
        return remember(context, density, color, fontSize, spacing, weight, lineHeight) {
            OCTextStyle(
                ComponentStyle(
                    null, if (weight in 1..1000) FontWeight(weight) else null, Colors.of(color),
                    sp(fontSize), sp(lineHeight.toFloat()),
                    Colors.UNSPECIFIED, TextUnits.pack(spacing, TextUnits.SP)
                )
            )
        }
    }
}

/** value as a text-unit long in sp; 0 (a value the theme lacks) is the unspecified unit. */
private fun sp(value: Float): Long = if (value != 0f) TextUnits.pack(value, TextUnits.SP) else 0L

/** A line height that replaces the text style's. */
class OCLineHeight(val value: TextUnit)

/** Theme colours of the design system. */
object OCColorTokens {
    /** The background of an info banner: the theme's neutral container colour. */
    val InfoContainer = OCColor(R.attr.neutralContainerColor)
}

object OCInfoDefaults {
    /** The info banner's shape: rounded by the theme's panel corner radius. */
    val Shape: Shape
        @Composable get() = RoundedCornerShape(ThemeAttributes.dimension(R.attr.panelCornerRadius))
}

/** A surface: content in a box filled with color (a theme colour attribute) in shape. */
@Composable
fun OCSurface(shape: Shape, modifier: Modifier, color: OCColor, content: @Composable () -> Unit) {
    Box(modifier = modifier.background(themeColor(color.privateColorRepresentation), shape)) {
        content()
    }
}

/** The info banner's content: its icon (or a spinner), then its text, 12 dp apart and padded 12 dp. */
@Composable
fun OCInfoContent(text: AnnotatedText, iconContent: IconContent, inlineContent: ImmutableMap<String, InlineTextContent>) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (iconContent) {
            is Icon -> Image(
                painter = painterResource((iconContent.iconModel as IconPainter).resId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = themeColor(R.attr.iconSecondaryColor).takeIf { it != Color.Unspecified }?.let { ColorFilter.tint(it) },
            )
            SpinnerIndicator.Instance -> Spinner(themeColor(R.attr.iconSecondaryColor))
            else -> throw IllegalStateException("No icon content for $iconContent")
        }
        Text(
            Modifier.weight(1f), text, OCTextStyles.compact(), null, null, null, null, inlineContent,
            R.attr.textSecondaryColor, 5, 2, Int.MAX_VALUE, true
        )
    }
}

/** An indeterminate progress circle: a quarter arc in color turning once a second, 24 dp. */
@Composable
private fun Spinner(color: Color) {
    val angle = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
    )
    Canvas(modifier = Modifier.size(24.dp)) {
        drawArc(color, angle.value, 90f, false, style = Stroke(width = 2.dp.toPx()))
    }
}

/** True while the source's item is hovered or focused. */
@Composable
fun InteractionSource.collectIsHighlightedAsState(): State<Boolean> {
    val hovered = collectIsHoveredAsState()
    val focused = collectIsFocusedAsState()
    return remember(hovered, focused) { derivedStateOf { hovered.value || focused.value } }
}

/** Reports the hover of the element it is attached to into source. */
fun InteractionElement(source: MutableInteractionSource): Modifier = Modifier.hoverable(source)

object HighlightDefaults {
    /** The highlight colour: the theme's hover colour. */
    val Style: Color
        @Composable get() = themeColor(R.attr.linkHoverColor)
}

/** Draws its content over a background of color. */
data class HighlightElement(val color: Color) : DrawModifier {
    override fun ContentDrawScope.draw() {
        drawRect(color)
        drawContent()
    }
}

/** One line of text in style and the theme colour attribute colorAttr, highlighted with its source. */
@Composable
fun TextBlock(
    interactionSource: MutableInteractionSource,
    text: AnnotatedText,
    style: OCTextStyle,
    extras: ImmutableMap<String, Any>,
    modifier: Modifier = Modifier,
    label: String? = null,
    colorAttr: Int = 0,
) {
    var textModifier = if (label != null) modifier.semantics { contentDescription = label } else modifier
    if (interactionSource.collectIsHighlightedAsState().value) {
        textModifier = textModifier.then(HighlightElement(HighlightDefaults.Style))
    }
    Text(textModifier, text, style, null, null, null, null, inlineContent(extras), colorAttr, 5, 2, 1, false)
}

/** Text of up to numLines lines (any count when not positive) in a border of its colour. */
@Composable
fun OutlinedTextBlock(text: AnnotatedText, style: OCTextStyle, extras: ImmutableMap<String, Any>, colorAttr: Int, numLines: Int) {
    val borderColor = themeColor(colorAttr)
    Text(
        Modifier.border(1.dp, if (borderColor == Color.Unspecified) Color.Black else borderColor),
        text, style, null, null, null, null, inlineContent(extras), colorAttr, 5, 2,
        if (numLines > 0) numLines else Int.MAX_VALUE, true
    )
}

/** The inline contents among extras. */
private fun inlineContent(extras: Map<String, Any>): Map<String, InlineTextContent> =
    extras.filterValues { it is InlineTextContent }.mapValues { it.value as InlineTextContent }

/**
 * Annotated text in style. colorAttr (a theme colour attribute, 0 none) and then tint replace the
 * style's colour; lineHeight its line height. textAlign and overflow are Compose's TextAlign and
 * TextOverflow values. onClick gets the offset of the character clicked.
 */
@Composable
fun Text(
    modifier: Modifier,
    text: AnnotatedText,
    style: OCTextStyle,
    tint: OCColor?,
    lineHeight: OCLineHeight?,
    onClickLabel: String?,
    onClick: ((Int) -> Unit)?,
    inlineContent: Map<String, InlineTextContent>,
    colorAttr: Int,
    textAlign: Int,
    overflow: Int,
    maxLines: Int,
    softWrap: Boolean,
) {
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = text.toAnnotatedString(),
        modifier = modifier.clickText(layout, onClickLabel, onClick),
        style = textStyle(style, tint, lineHeight, colorAttr, textAlign),
        onTextLayout = { layout.value = it },
        overflow = textOverflow(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
    )
}

/** Plain text in style; see the annotated Text. */
@Composable
fun Text(
    modifier: Modifier,
    style: OCTextStyle,
    tint: OCColor?,
    lineHeight: OCLineHeight?,
    text: String,
    onClickLabel: String?,
    onClick: ((Int) -> Unit)?,
    colorAttr: Int,
    textAlign: Int,
    overflow: Int,
    maxLines: Int,
    softWrap: Boolean,
) {
    Text(modifier, AnnotatedText(text), style, tint, lineHeight, onClickLabel, onClick, emptyMap(), colorAttr, textAlign, overflow, maxLines, softWrap)
}

/** TextOverflow by its value (1 clip, 2 ellipsis, 3 visible). */
private fun textOverflow(overflow: Int): TextOverflow = when (overflow) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

@Composable
private fun textStyle(style: OCTextStyle, tint: OCColor?, lineHeight: OCLineHeight?, colorAttr: Int, textAlign: Int): TextStyle {
    val tree = style.textStyle
    var color = unitColor(tree.color)
    if (colorAttr != 0) color = themeColor(colorAttr)
    if (tint != null) color = themeColor(tint.privateColorRepresentation)
    return TextStyle(
        color = color,
        fontSize = spUnit(tree.fontSize),
        fontWeight = tree.fontWeight?.let { ComposeFontWeight(it.weight) },
        letterSpacing = spUnit(tree.letterSpacing),
        textAlign = textAlign(textAlign),
        lineHeight = lineHeight?.value ?: spUnit(tree.lineHeight),
    )
}

/** TextAlign by its value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
private fun textAlign(align: Int): TextAlign = when (align) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

private fun unitColor(color: Long): Color =
    if (color == ComponentStyle.UNSPECIFIED) Color.Unspecified else Color(color.toULong())

private fun spUnit(textUnit: Long): TextUnit {
    val sp = ComponentStyle.spOf(textUnit)
    return if (sp.isNaN()) TextUnit.Unspecified else sp.sp
}

/** The text with its tagged string annotations (inline content, links); the app's own style items are left out. */
private fun AnnotatedText.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder(text)
    for (item in annotations) {
        if (item is AnnotatedText.Range && item.tag.isNotEmpty() && item.item is String) {
            builder.addStringAnnotation(item.tag, item.item, item.start, item.end)
        }
    }
    return builder.toAnnotatedString()
}

/** Clicks reported with the offset of the character under the pointer, labelled for accessibility. */
private fun Modifier.clickText(
    layout: androidx.compose.runtime.MutableState<TextLayoutResult?>,
    onClickLabel: String?,
    onClickOffset: ((Int) -> Unit)?,
): Modifier {
    if (onClickOffset == null) return this
    return semantics { onClick(label = onClickLabel) { onClickOffset(0); true } }
        .pointerInput(onClickOffset) {
            detectTapGestures { position -> layout.value?.let { onClickOffset(it.getOffsetForPosition(position)) } }
        }
}
