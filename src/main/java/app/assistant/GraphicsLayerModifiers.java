package app.assistant;

import java.util.Objects;

/** Clipping modifiers (Modifier.clip, graphicsLayer with a shape). */
public final class GraphicsLayerModifiers {
    private GraphicsLayerModifiers() {
    }

    /** modifier with its content clipped to shape. */
    public static Modifier2 clip(Modifier2 modifier, Object shape) {
        return modifier.then(new ClipElement(shape));
    }

    /** A graphics layer clipping to shape. */
    public static Modifier2 graphicsLayer(Modifier2 modifier, Object shape) {
        return clip(modifier, shape);
    }

    public static Modifier2 applyTo(Modifier2 modifier, Object shape) {
        return clip(modifier, shape);
    }

    /** Clips the content of a node to a shape. */
    public static final class ClipElement extends ModifierFactory {
        public final Object shape;

        public ClipElement(Object shape) {
            this.shape = shape;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ClipElement && Objects.equals(((ClipElement) other).shape, shape);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(shape);
        }

        @Override
        public String toString() {
            return "Clip(" + shape + ")";
        }
    }
}
