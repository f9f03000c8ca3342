package app.assistant;

import kotlin.Unit;

/**
 * Restart block of a composable with a style, a modifier and a button (kind 6: the toolbar's
 * ActionButton), replayed with the caller's flags.
 */
public final class MergedRestartLambda extends FunctionBase implements BinaryAction {
    public final Options style;
    public final Modifier2 modifier;
    public final DialogButton button;
    public final int changed;
    public final int defaults;
    public final int kind;

    public MergedRestartLambda(Options style, Modifier2 modifier, DialogButton button, int changed, int defaults, int kind) {
        super(2);
        this.style = style;
        this.modifier = modifier;
        this.button = button;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind != 6) {
            throw new IllegalStateException("MergedRestartLambda kind " + kind + " has no body in this build");
        }
        ToolbarButtonsKt.ActionButton((Composer) p1, modifier, style, button, ChangedFlags.changedFlags(changed), defaults);
        return Unit.INSTANCE;
    }
}
