package app.assistant;

/**
 * A corner size worked out in pixels for a shape of a given size (Compose's CornerSize
 * interface; the name CornerSize is the dp corner class).
 */
public interface CornerSizePx {
    float cornerSizePx(Density density, long shapeSize);
}
