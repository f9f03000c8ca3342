package app.assistant;

/** How a shape is drawn (Compose's DrawStyle): filled, or outlined by a {@link Stroke}. */
public abstract class StrokeStyle {
}
