package app.assistant;

import kotlin.Unit;

/**
 * Restart block for PopupSettingsRow.SettingsRow: replays the call on the same row with the
 * captured modifier, string, changed flags (through updateChangedFlags), default flags and b. kind
 * is the lambda's number among the popup file's lambdas (2).
 */
public final class SettingsRowLambda extends FunctionBase implements BinaryAction {
    public final Modifier2 $modifier;
    public final PopupSettingsRow $row;
    public final String $stringId;
    public final int $$changed;
    public final int $$default;
    public final int kind;
    public final boolean $b;

    public SettingsRowLambda(Modifier2 modifier, PopupSettingsRow row, String stringId, int changed, int defaultFlags, int kind, boolean b) {
        super(2);
        this.$modifier = modifier;
        this.$row = row;
        this.$stringId = stringId;
        this.$$changed = changed;
        this.$$default = defaultFlags;
        this.kind = kind;
        this.$b = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = MiscUtils.castToTracker(composerArg, changedArg);
        this.$row.SettingsRow(composer, this.$modifier, this.$stringId, DurationMapper.updateChangedFlags(this.$$changed | 1), this.$$default, this.$b);
        return Unit.INSTANCE;
    }
}
