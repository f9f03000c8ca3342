package app.assistant;

import java.util.Objects;

/**
 * A background (Compose's BackgroundElement): color (a Compose colour long) or brush, at alpha,
 * in shape.
 */
public final class RippleModifierNode extends ModifierFactory {
    public final Object brush;
    public final Object shape;
    public final Object inspectorInfo;
    public final float alpha;
    public final long color;

    public RippleModifierNode(Object brush, Object shape, Object inspectorInfo, float alpha, long color) {
        this.brush = brush;
        this.shape = shape;
        this.inspectorInfo = inspectorInfo;
        this.alpha = alpha;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RippleModifierNode)) {
            return false;
        }
        RippleModifierNode that = (RippleModifierNode) other;
        return color == that.color && alpha == that.alpha && Objects.equals(brush, that.brush) && Objects.equals(shape, that.shape);
    }

    @Override
    public int hashCode() {
        return Objects.hash(brush, shape, alpha, color);
    }

    @Override
    public String toString() {
        return "Background(color=" + Long.toHexString(color) + ", shape=" + shape + ")";
    }
}
