/*
 * Restart block that stores twelve arguments of a TextBlock.renderToolbarLabel call and replays
 * that call when invoked with a composer. changed passes through DurationMapper.changedFlags and
 * defaults is passed as stored. The remaining values are read back from the final fields.
 */
package app.assistant;

import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextButtonContent extends FunctionBase implements BinaryAction {
    public final String text;
    public final ComponentStyle style;
    public final InteractionSource interactionSource;
    public final Modifier2 modifier;
    public final int color;
    public final FontWeight fontWeight;
    public final TextDecoration textDecoration;
    public final int textAlign;
    public final Function1 onTextLayout;
    public final String contentDescription;
    public final int changed;
    public final int defaults;

    /**
     * Constructor parameter order differs from both the field order and the renderToolbarLabel
     * argument order, so match by name when changing arguments.
     */
    public TextButtonContent(InteractionSource interactionSource, Modifier2 modifier, ComponentStyle style, FontWeight fontWeight, TextDecoration textDecoration, 
                           String text, String contentDescription, Function1 onTextLayout, int color, int textAlign, int changed, int defaults) {
        super(2);
        this.text = text;
        this.style = style;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.color = color;
        this.fontWeight = fontWeight;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.onTextLayout = onTextLayout;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        Composer composer = MiscUtils.castToTracker(composerObj, unusedObj);
        // The composer is inserted second, after interactionSource, in the callee's parameter
        // order.
        TextBlock.renderToolbarLabel(this.interactionSource, composer, this.modifier, this.style, this.fontWeight, this.textDecoration, 
                this.text, this.contentDescription, this.onTextLayout, this.color, this.textAlign, 
                DurationMapper.changedFlags(this.changed), this.defaults);
        return Unit.INSTANCE;
    }
}
