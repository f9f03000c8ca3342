package app.assistant;

import kotlin.Unit;

/** Restart block of the stateful assistant screen (kind 4: MetaAIUIScreenWithState). */
public final class RestartCallbackWithState extends FunctionBase implements BinaryAction {
    public final MetaAIUIState initialState;
    public final FloatSupplier currentVoiceLevel;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    public RestartCallbackWithState(MetaAIUIState initialState, FloatSupplier currentVoiceLevel, Modifier2 modifier, int changed, int defaults, int kind) {
        super(2);
        this.initialState = initialState;
        this.currentVoiceLevel = currentVoiceLevel;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        MetaAIUIScreenComposables.MetaAIUIScreenWithState((Composer) p1, modifier, initialState, currentVoiceLevel, ChangedFlags.changedFlags(changed), defaults);
        return Unit.INSTANCE;
    }
}
