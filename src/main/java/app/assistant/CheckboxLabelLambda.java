package app.assistant;

import kotlin.Unit;

/**
 * Restart lambda for Checkbox.checkboxWithLabel (kind 0) and Checkbox.checkboxWithLabelContent
 * (kind 1). It replays the captured arguments, passes $$changed through updateChangedFlags and
 * $$default unchanged.
 */
public final class CheckboxLabelLambda extends FunctionBase implements BinaryAction {
    public final InteractionSource $interactionSource;
    public final Modifier2 $modifier;
    public final String $label;
    public final String $label2;
    public final FloatSupplier $onClick;
    public final int $$changed;
    public final int $$default;
    public final int kind;
    public final boolean $checked;
    public final boolean $enabled;

    public CheckboxLabelLambda(InteractionSource interactionSource, Modifier2 modifier, String label, String label2, FloatSupplier onClick, int changed, int defaultBits, int kind, boolean checked, boolean enabled) {
        super(2);
        this.$interactionSource = interactionSource;
        this.$modifier = modifier;
        this.$label = label;
        this.$label2 = label2;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaultBits;
        this.kind = kind;
        this.$checked = checked;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, changedArg);
        int changed = DurationMapper.updateChangedFlags(this.$$changed);
        if (this.kind == 0) {
            Checkbox.checkboxWithLabel(this.$interactionSource, composer, this.$modifier, this.$label, this.$label2, this.$onClick, changed, this.$$default, this.$checked, this.$enabled);
        } else {
            Checkbox.checkboxWithLabelContent(this.$interactionSource, composer, this.$modifier, this.$label, this.$label2, this.$onClick, changed, this.$$default, this.$checked, this.$enabled);
        }
        return Unit.INSTANCE;
    }
}
