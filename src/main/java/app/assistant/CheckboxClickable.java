package app.assistant;

import java.util.Objects;

/**
 * Modifier.triStateToggleable: a tap runs onClick (a function of no arguments) while enabled; the
 * node carries its toggle state and role.
 */
public final class CheckboxClickable extends ModifierFactory implements ClickElement {
    public final InteractionSource interactionSource;
    public final Role role;
    public final CheckboxStateValue state;
    public final FloatSupplier onClick;
    public final boolean enabled;

    public CheckboxClickable(InteractionSource interactionSource, Role role, CheckboxStateValue state, FloatSupplier onClick, boolean enabled) {
        this.interactionSource = interactionSource;
        this.role = role;
        this.state = state;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public boolean isClickEnabled() {
        return enabled;
    }

    @Override
    public void click() {
        ComposeCalls.invoke(onClick);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CheckboxClickable)) {
            return false;
        }
        CheckboxClickable that = (CheckboxClickable) other;
        return enabled == that.enabled && state == that.state && interactionSource == that.interactionSource
                && Objects.equals(role, that.role) && onClick == that.onClick;
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource, role, state, System.identityHashCode(onClick), enabled);
    }
}
