/*
 * Captures every argument of a SectionLayoutKt.listItem call so that the call can be repeated
 * later. These include the content description, inline content, both leading items and the
 * interaction source. Invoking it converts its two arguments with MiscUtils.castToTracker and
 * passes the fields back in listItem's parameter order. Both change words are run through
 * DurationMapper first, and invoke returns Unit.
 */
package app.assistant;

import kotlin.Unit;

public final class ListItemSlotsLambda extends FunctionBase implements BinaryAction {
    public final AnnotatedText $primaryText;
    public final Modifier2 $modifier;
    public final AnnotatedText $secondaryText;
    public final int $secondaryTextMaxLines;
    public final BinaryAction $leadingItem;
    public final TernaryFunction $trailingContent;
    public final BinaryAction $bottomContent;
    public final AnnotatedText $identifierText;
    public final BinaryAction $identifierLeadingItem;
    public final MutableMapStore $inlineContent;
    public final String $primaryTextContentDescription;
    public final InteractionSource $interactionSource;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Argument order differs from the fields. It runs: interaction source, modifier, then primary,
     * secondary and identifier text, the content description, the leading, bottom and
     * identifier-leading items, trailing content, inline content, the line limit, and the three
     * flag words.
     */
    public ListItemSlotsLambda(InteractionSource interactionState, Modifier2 modifier2, AnnotatedText annotatedText2, AnnotatedText annotatedText3, AnnotatedText annotatedText4, String str, BinaryAction binaryAction, BinaryAction binaryAction2, BinaryAction binaryAction3, TernaryFunction ternaryFunction, MutableMapStore mutableMapStore, int i, int i2, int i3, int i4) {
        super(2);
        this.$primaryText = annotatedText2;
        this.$modifier = modifier2;
        this.$secondaryText = annotatedText3;
        this.$secondaryTextMaxLines = i;
        this.$leadingItem = binaryAction;
        this.$trailingContent = ternaryFunction;
        this.$bottomContent = binaryAction2;
        this.$identifierText = annotatedText4;
        this.$identifierLeadingItem = binaryAction3;
        this.$inlineContent = mutableMapStore;
        this.$primaryTextContentDescription = str;
        this.$interactionSource = interactionState;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override // X.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        Composer castToTracker = MiscUtils.castToTracker(obj, obj2);
        // $$default reaches listItem unchanged; only the two change words are rewritten.
        SectionLayoutKt.listItem(this.$interactionSource, castToTracker, this.$modifier, this.$primaryText, this.$secondaryText, this.$identifierText, this.$primaryTextContentDescription, this.$leadingItem, this.$bottomContent, this.$identifierLeadingItem, this.$trailingContent, this.$inlineContent, this.$secondaryTextMaxLines, DurationMapper.updateFlags(this.$$changed), DurationMapper.updateHighFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
