/*
 * Restart block for Checkbox.checkboxOnClick. It keeps that call's arguments, and when invoked
 * with a composer argument and a flags argument it calls checkboxOnClick again, passing the stored
 * flags through DurationMapper.updateChangedFlags.
 */
package app.assistant;

import kotlin.Unit;

public final class CheckboxClickLambda extends FunctionBase implements BinaryAction {
    public final boolean $checked;
    public final FloatSupplier $onClick;
    public final boolean $enabled;
    public final InteractionSource $interactionSource;
    /**
     * Holds the changed value as the caller first passed it, not the dirty bits computed inside
     * checkboxOnClick.
     */
    public final int $$changed;

    public CheckboxClickLambda(InteractionSource interactionSource, FloatSupplier onClick, int changedFlags, boolean checked, boolean enabled) {
        super(2);
        this.$checked = checked;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, changedArg);
        boolean checked = $checked;
        FloatSupplier onClick = $onClick;
        boolean enabled = $enabled;
        Checkbox.checkboxOnClick($interactionSource, composer, onClick, DurationMapper.updateChangedFlags($$changed), checked, enabled);
        return Unit.INSTANCE;
    }
}
