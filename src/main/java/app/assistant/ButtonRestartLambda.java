package app.assistant;

import kotlin.Unit;

/** Restart block of BorderlessButton.Button: composes the button again with the arguments and flag words of its last run. */
public final class ButtonRestartLambda extends FunctionBase implements BinaryAction {
    public final IconModel iconModel;
    public final FloatSupplier onClick;
    public final String contentDescription;
    public final int changed;
    public final int defaults;
    public final int kind;
    public final boolean enabled;

    public ButtonRestartLambda(IconModel iconModel, FloatSupplier onClick, String contentDescription, int changed, int defaults, int kind, boolean enabled) {
        super(2);
        this.iconModel = iconModel;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        BorderlessButton.Button((Composer) composer, iconModel, contentDescription, onClick, ChangedFlags.changedFlags(changed), defaults, enabled);
        return Unit.INSTANCE;
    }
}
