package app.assistant;

import kotlin.Unit;

/** Restart block of TooltipComposables.TooltipText, replayed with the caller's flags. */
public final class TooltipTextUpdate extends FunctionBase implements BinaryAction {
    public final Modifier2 modifier;
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int defaults;

    public TooltipTextUpdate(Modifier2 modifier, String primaryText, String secondaryText, int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        TooltipComposables.TooltipText((Composer) p1, modifier, primaryText, secondaryText, ChangedFlags.changedFlags(changed), defaults);
        return Unit.INSTANCE;
    }
}
