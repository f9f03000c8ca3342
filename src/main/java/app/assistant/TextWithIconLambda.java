/*
 * Stores the arguments of one TextWithIcon.render call so that the call can be repeated with the
 * same values. invoke turns its two arguments into a Composer through MiscUtils.castToTracker and
 * calls render. The stored changed bits go through DurationMapper.map, the defaults bits pass
 * unchanged, and Unit.INSTANCE is returned.
 */
package app.assistant;

import kotlin.Unit;

public final class TextWithIconLambda extends FunctionBase implements BinaryAction {
    public final AnnotatedText $text;
    public final IconModel $iconModel;
    public final Modifier2 $modifier;
    public final boolean $hasTrailingIcon;
    public final boolean $trailingIconEnabled;
    public final MutableMapStore $inlineContent;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters follow render's order after the composer, with the two trailing-icon flags last
     * in both places.
     */
    public TextWithIconLambda(final Modifier2 modifier, final AnnotatedText text, final IconModel iconModel, final MutableMapStore inlineContent, final int changed, final int defaultBits, final boolean hasTrailingIcon, final boolean trailingIconEnabled) {
        super(2);
        this.$text = text;
        this.$iconModel = iconModel;
        this.$modifier = modifier;
        this.$hasTrailingIcon = hasTrailingIcon;
        this.$trailingIconEnabled = trailingIconEnabled;
        this.$inlineContent = inlineContent;
        this.$$changed = changed;
        this.$$default = defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        Composer $composer = MiscUtils.castToTracker(composerArg, flagsArg);
        TextWithIcon.render($composer, this.$modifier, this.$text, this.$iconModel, this.$inlineContent, DurationMapper.map(this.$$changed), this.$$default, this.$hasTrailingIcon, this.$trailingIconEnabled);
        return Unit.INSTANCE;
    }
}
