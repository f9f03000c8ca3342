/*
 * Stores the arguments of one TextCard.render call so that the call can be run again with the same
 * values. invoke turns its two arguments into a Composer through MiscUtils.castToTracker, copies
 * each field into a local and calls render. The stored changed bits go through DurationMapper.map,
 * the defaults bits pass as they are, and Unit.INSTANCE is returned.
 */
package app.assistant;

import kotlin.Unit;

public final class TextCardContentLambda extends FunctionBase implements BinaryAction {
    public final String $titleText;
    public final AnnotatedText $bodyText;
    public final Modifier2 $modifier;
    public final ComponentStyle $titleStyle;
    public final ComponentStyle $bodyStyle;
    public final float $textVerticalSpacing;
    public final String $iconContentDescription;
    public final IconModel $iconModel;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters follow render's order after the composer, so a new render parameter needs a
     * field, a constructor argument and a matching position in the invoke call.
     */
    public TextCardContentLambda(final Modifier2 modifier, final AnnotatedText bodyText, final ComponentStyle titleStyle, final ComponentStyle bodyStyle, final IconModel iconModel, final String titleText, final String iconContentDescription, final float textVerticalSpacing, final int changed, final int defaultBits) {
        super(2);
        this.$titleText = titleText;
        this.$bodyText = bodyText;
        this.$modifier = modifier;
        this.$titleStyle = titleStyle;
        this.$bodyStyle = bodyStyle;
        this.$textVerticalSpacing = textVerticalSpacing;
        this.$iconContentDescription = iconContentDescription;
        this.$iconModel = iconModel;
        this.$$changed = changed;
        this.$$default = defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        Composer $composer = MiscUtils.castToTracker(composerArg, flagsArg);
        int $changed = this.$$changed;
        int defaultBits = this.$$default;
        String titleText = this.$titleText;
        AnnotatedText bodyText = this.$bodyText;
        Modifier2 modifier = this.$modifier;
        ComponentStyle titleStyle = this.$titleStyle;
        ComponentStyle bodyStyle = this.$bodyStyle;
        float textVerticalSpacing = this.$textVerticalSpacing;
        String iconContentDescription = this.$iconContentDescription;
        TextCard.render($composer, modifier, bodyText, titleStyle, bodyStyle, this.$iconModel, titleText, iconContentDescription, textVerticalSpacing, DurationMapper.map($changed), defaultBits);
        return Unit.INSTANCE;
    }
}
