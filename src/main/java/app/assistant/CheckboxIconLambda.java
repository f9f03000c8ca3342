package app.assistant;

import kotlin.Unit;

/**
 * Restart lambda for Checkbox.checkboxIcon. It replays the captured arguments, passes $$changed
 * through updateChangedFlags and $$default unchanged. kind is the lambda's number among the
 * restart lambdas of the checkbox file (3).
 */
public final class CheckboxIconLambda extends FunctionBase implements BinaryAction {
    public final Modifier2 $modifier;
    public final int $$changed;
    public final int $$default;
    public final int kind;
    public final boolean $checked;

    public CheckboxIconLambda(Modifier2 modifier, int changed, int defaultBits, int kind, boolean checked) {
        super(2);
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultBits;
        this.kind = kind;
        this.$checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, changedArg);
        Checkbox.checkboxIcon(composer, this.$modifier, DurationMapper.updateChangedFlags(this.$$changed), this.$$default, this.$checked);
        return Unit.INSTANCE;
    }
}
