package app.assistant;

/**
 * A graphics layer that draws its content with alpha (Modifier.alpha / graphicsLayer): shape is
 * the layer's outline, transformOrigin the packed pivot (x, y fractions), and the two shadow
 * colours those of the layer's shadow, which is drawn only with an elevation (none here).
 */
public final class AlphaElement extends ModifierFactory {
    public final Shape shape;
    public final float alpha;
    public final long transformOrigin;
    public final long ambientShadowColor;
    public final long spotShadowColor;

    public AlphaElement(Shape shape, float alpha, long transformOrigin, long ambientShadowColor, long spotShadowColor) {
        this.shape = shape;
        this.alpha = Math.max(0.0f, Math.min(1.0f, alpha));
        this.transformOrigin = transformOrigin;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AlphaElement)) {
            return false;
        }
        AlphaElement that = (AlphaElement) other;
        return Float.compare(alpha, that.alpha) == 0 && transformOrigin == that.transformOrigin
                && ambientShadowColor == that.ambientShadowColor && spotShadowColor == that.spotShadowColor
                && java.util.Objects.equals(shape, that.shape);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(shape, alpha, transformOrigin, ambientShadowColor, spotShadowColor);
    }

    @Override
    public String toString() {
        return "GraphicsLayerElement(alpha=" + alpha + ", shape=" + shape + ")";
    }
}
