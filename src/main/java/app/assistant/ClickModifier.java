package app.assistant;

import java.util.Objects;

/** Modifier.clickable: a tap runs onClick (a function of no arguments) while enabled. */
public final class ClickModifier extends ModifierFactory implements ClickElement {
    public final InteractionSource interactionSource;
    public final Object indication;
    public final Object role;
    public final Object onClick;
    public final boolean enabled;

    public ClickModifier(InteractionSource interactionSource, Object indication, Object role, Object onClick, boolean enabled) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.role = role;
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
        if (!(other instanceof ClickModifier)) {
            return false;
        }
        ClickModifier that = (ClickModifier) other;
        return enabled == that.enabled && interactionSource == that.interactionSource
                && Objects.equals(indication, that.indication) && Objects.equals(role, that.role) && onClick == that.onClick;
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource, indication, role, System.identityHashCode(onClick), enabled);
    }
}
