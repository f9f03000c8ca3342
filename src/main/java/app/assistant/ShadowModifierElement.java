package app.assistant;

/** A shadow drawn under the node (Compose's dropShadow element), as its params describe. */
public final class ShadowModifierElement extends ModifierFactory {
    public final ShadowParams params;

    public ShadowModifierElement(ShadowParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShadowModifierElement && params.equals(((ShadowModifierElement) other).params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }
}
