/*
 * Restart block for Checkbox.checkbox. invoke turns its two arguments into a composer via
 * MiscUtils.castToTracker and calls checkbox again with the stored arguments.
 */
package app.assistant;

import kotlin.Unit;

public final class CheckboxContentLambda extends FunctionBase implements BinaryAction {
    public final boolean $checked;
    public final InteractionSource $interactionSource;
    public final Modifier2 $modifier;
    public final int $$changed;
    public final int $$default;

    public CheckboxContentLambda(InteractionSource interactionSource, Modifier2 modifier, int changedFlags, int defaultBits, boolean checked) {
        super(2);
        this.$checked = checked;
        this.$interactionSource = interactionSource;
        this.$modifier = modifier;
        this.$$changed = changedFlags;
        this.$$default = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, changedArg);
        boolean checked = $checked;
        // $$default is passed unchanged, so defaulted parameters are resolved again on every
        // rerun.
        Checkbox.checkbox($interactionSource, composer, $modifier, DurationMapper.updateChangedFlags($$changed), $$default, checked);
        return Unit.INSTANCE;
    }
}
