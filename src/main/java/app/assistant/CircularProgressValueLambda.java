/*
 * Stores the arguments of one drawDeterminate call so that the call can be repeated with the same
 * values. invoke turns its two arguments into a Composer through MiscUtils.castToTracker and calls
 * drawDeterminate with the stored values. The stored changed bits go through DurationMapper.map,
 * the defaults bits pass unchanged, and Unit.INSTANCE is returned.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CircularProgressValueLambda extends FunctionBase implements BinaryAction {
    public final float $value;
    public final Modifier2 $modifier;
    public final ClosedFloatingPointRange $valueRange;
    public final Props $style;
    public final IconSizeSpec $size;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters follow drawDeterminate's order after the composer; the caller passes values whose
     * defaults it has already resolved.
     */
    public CircularProgressValueLambda(final Modifier2 modifier, final IconSizeSpec size, final Props style, final ClosedFloatingPointRange valueRange, final float value, final int changed, final int defaultBits) {
        super(2);
        this.$value = value;
        this.$modifier = modifier;
        this.$valueRange = valueRange;
        this.$style = style;
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, flagsArg);
        float value = this.$value;
        Modifier2 modifier = this.$modifier;
        ClosedFloatingPointRange valueRange = this.$valueRange;
        Props style = this.$style;
        CircularProgress.drawDeterminate(composer, modifier,
                           this.$size, style,
                           valueRange, value,
                           DurationMapper.map(this.$$changed), this.$$default);
        return Unit.INSTANCE;
    }
}
