/*
 * Modifier element holding only an interaction source; two elements are equal and hash alike when
 * their sources are equal. CombinedClickableLambda appends it only when enabled.
 */
package app.assistant;

public final class RippleInteraction extends ModifierFactory {
    public final InteractionSource interactionSource;

    public RippleInteraction(InteractionSource interactionSource2) {
        this.interactionSource = interactionSource2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RippleInteraction) && Preconditions2.areEqual(((RippleInteraction) obj).interactionSource, this.interactionSource);
    }

    public final int hashCode() {
        return CommonHelpers.hashOf(this.interactionSource);
    }
}
