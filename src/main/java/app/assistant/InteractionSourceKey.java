package app.assistant;

/**
 * The modifier element that ties a clickable node to its interaction source, so the node reports
 * its presses and hovers there. Two keys are equal when they share the source.
 */
public final class InteractionSourceKey extends ModifierFactory {
    public final InteractionSource interactionSource;

    public InteractionSourceKey(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InteractionSourceKey && ((InteractionSourceKey) other).interactionSource == interactionSource;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(interactionSource);
    }
}
