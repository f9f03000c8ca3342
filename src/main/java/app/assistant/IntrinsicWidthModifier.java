package app.assistant;

/**
 * Modifier.width(IntrinsicSize): the node's width follows its content's min or max intrinsic
 * width. The host view measures wrap-content children at their natural width already.
 */
public final class IntrinsicWidthModifier extends ModifierFactory {
    public final IntrinsicSize width;
    public final Object inspectorInfo;

    public IntrinsicWidthModifier(IntrinsicSize width, Object inspectorInfo) {
        this.width = width;
        this.inspectorInfo = inspectorInfo;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntrinsicWidthModifier && ((IntrinsicWidthModifier) other).width == width;
    }

    @Override
    public int hashCode() {
        return width.hashCode();
    }
}
