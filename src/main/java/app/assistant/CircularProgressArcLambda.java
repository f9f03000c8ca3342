/*
 * Stores the arguments of one drawArc call so that the call can be repeated later with the same
 * values. invoke turns its two arguments into a Composer through MiscUtils.castToTracker and calls
 * drawArc with the stored values. The stored changed bits go through DurationMapper.map, the
 * stored defaults bits pass unchanged, and Unit.INSTANCE is returned.
 */
package app.assistant;

import kotlin.Unit;

public final class CircularProgressArcLambda extends FunctionBase implements BinaryAction {
    public final float $startAngle;
    public final float $sweepAngle;
    public final Props $style;
    public final IconSizeSpec $size;
    public final Modifier2 $modifier;
    public final boolean $isComplete;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters follow drawArc's order after the composer, so a new drawArc parameter needs a
     * field, a constructor argument and a matching position in the invoke call.
     */
    public CircularProgressArcLambda(final Modifier2 modifier, final IconSizeSpec size, final Props style, final float startAngle, final float sweepAngle, final int changed, final int defaultBits, final boolean isComplete) {
        super(2);
        this.$startAngle = startAngle;
        this.$sweepAngle = sweepAngle;
        this.$style = style;
        this.$size = size;
        this.$modifier = modifier;
        this.$isComplete = isComplete;
        this.$$changed = changed;
        this.$$default = defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, flagsArg);
        float startAngle = this.$startAngle;
        float sweepAngle = this.$sweepAngle;
        Props style = this.$style;
        IconSizeSpec iconSizeSpec = this.$size;
        Modifier2 modifier = this.$modifier;
        boolean isComplete = this.$isComplete;
        CircularProgress.drawArc(composer, modifier, iconSizeSpec, style,
                    startAngle, sweepAngle, DurationMapper.map(this.$$changed),
                    this.$$default, isComplete);
        return Unit.INSTANCE;
    }
}
