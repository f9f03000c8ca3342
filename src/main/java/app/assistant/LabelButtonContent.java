/*
 * Restart block holding the fourteen arguments of a TextBlock.renderToolbarItem call; invoking it
 * with a composer replays that call. Both changed words are carried: changed goes through
 * DurationMapper.changedFlags and changed1 through changedFlagsHigh, while defaults is passed as
 * stored.
 */
package app.assistant;

import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelButtonContent extends FunctionBase implements BinaryAction {
    public final AnnotatedText text;
    public final ComponentStyle style;
    public final InteractionSource interactionSource;
    public final Modifier2 modifier;
    public final int color;
    public final FontWeight fontWeight;
    public final TextDecoration textDecoration;
    public final int textAlign;
    public final MutableMapStore inlineContent;
    public final Function1 onTextLayout;
    public final String contentDescription;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The constructor parameter order differs from the field order and from the renderToolbarItem
     * argument order, so match by name when adding or moving an argument.
     */
    public LabelButtonContent(InteractionSource interactionSource, Modifier2 modifier, AnnotatedText text, ComponentStyle style, FontWeight fontWeight, 
                            TextDecoration textDecoration, String contentDescription, Function1 onTextLayout, MutableMapStore inlineContent, int color, 
                            int textAlign, int changed, int changed1, int defaults) {
        super(2);
        this.text = text;
        this.style = style;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.color = color;
        this.fontWeight = fontWeight;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        Composer composer = MiscUtils.castToTracker(composerObj, unusedObj);
        // The composer goes in as the second argument, after interactionSource, following the
        // callee's parameter order. Swapping the two changed words would pass the wrong bits to
        // each slot group.
        TextBlock.renderToolbarItem(this.interactionSource, composer, this.modifier, this.text, this.style, 
                this.fontWeight, this.textDecoration, this.contentDescription, this.onTextLayout, this.inlineContent, 
                this.color, this.textAlign, DurationMapper.changedFlags(this.changed), DurationMapper.changedFlagsHigh(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
