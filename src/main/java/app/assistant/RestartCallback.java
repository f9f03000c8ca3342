package app.assistant;

import kotlin.Unit;

/** Restart block of the assistant screen (kind 6: MetaAIUIScreen), replayed with the caller's flags. */
public final class RestartCallback extends FunctionBase implements BinaryAction {
    public final Modifier2 modifier;
    public final int changed;
    public final MetaAIUIState state;
    public final int defaults;
    public final int kind;

    public RestartCallback(Modifier2 modifier, int changed, MetaAIUIState state, int defaults, int kind) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
        this.state = state;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        MetaAIUIScreenComposables.MetaAIUIScreen((Composer) p1, modifier, state, ChangedFlags.changedFlags(changed), defaults);
        return Unit.INSTANCE;
    }
}
