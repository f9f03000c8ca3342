/*
 * Stores every argument of one Text.text call so that the call can be run again with a new
 * composer. The constructor records the plain string, style, modifier, colour, font weight,
 * decoration, alignment, overflow, wrap flag, line limit, layout callback and content description,
 * plus two changed words and a default word. invoke replays them in text's order and returns
 * Unit.INSTANCE.
 */
package app.assistant;

import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLambda extends FunctionBase implements BinaryAction {
    public final String $text;
    public final ComponentStyle $style;
    public final Modifier2 $modifier;
    public final int $color;
    public final FontWeight $fontWeight;
    public final TextDecoration $textDecoration;
    public final int $textAlign;
    public final int $overflow;
    public final boolean $softWrap;
    public final int $maxLines;
    public final Function1 $onTextLayout;
    public final String $contentDescription;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The string sits between the decoration and the content description in this signature, which
     * matches neither the field order nor every caller's intuition, so the argument order must be
     * checked when constructing.
     */
    public TextLambda(Modifier2 modifier, ComponentStyle style, FontWeight fontWeight, TextDecoration textDecoration, String text, String contentDescription, Function1 onTextLayout, int color, int textAlign, int overflow, int maxLines, int changed, int changed1, int defaultFlags, boolean softWrap) {
        super(2);
        this.$text = text;
        this.$style = style;
        this.$modifier = modifier;
        this.$color = color;
        this.$fontWeight = fontWeight;
        this.$textDecoration = textDecoration;
        this.$textAlign = textAlign;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$onTextLayout = onTextLayout;
        this.$contentDescription = contentDescription;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Composer c2 = ComposeCalls.castToTracker(composer, $changed);
        // The two changed words are mapped separately, by changedFlags and changedFlags1. The
        // default word and all other values pass through unchanged.
        Text.text(c2, this.$modifier, this.$style, this.$fontWeight, this.$textDecoration, this.$text, this.$contentDescription, this.$onTextLayout, this.$color, this.$textAlign, this.$overflow, this.$maxLines, ChangedFlags.changedFlags(this.$$changed), ChangedFlags.changedFlags1(this.$$changed1), this.$$default, this.$softWrap);
        return Unit.INSTANCE;
    }
}
