package app.assistant;

import java.util.Objects;

/** The click element of Modifier.clickable with a label and a role: a tap runs onClick while enabled. */
public final class ClickableElementNode extends ModifierFactory implements ClickElement {
    public final InteractionSource interactionSource;
    public final Role role;
    public final String onClickLabel;
    public final FloatSupplier onClick;
    public final boolean enabled;

    public ClickableElementNode(InteractionSource interactionSource, Role role, String onClickLabel, FloatSupplier onClick, boolean enabled) {
        this.interactionSource = interactionSource;
        this.role = role;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public boolean isClickEnabled() {
        return enabled;
    }

    @Override
    public void click() {
        onClick.invoke();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClickableElementNode)) {
            return false;
        }
        ClickableElementNode that = (ClickableElementNode) other;
        return enabled == that.enabled && interactionSource == that.interactionSource && Objects.equals(role, that.role)
                && Objects.equals(onClickLabel, that.onClickLabel) && onClick == that.onClick;
    }

    @Override
    public int hashCode() {
        return Objects.hash(interactionSource, role, onClickLabel, System.identityHashCode(onClick), enabled);
    }
}
