package app.assistant;

/** The text shadow of a text field: offset, blur radius and color. */
public final class ShadowStyle {
    public final float dx;
    public final float dy;
    public final float radius;
    public final int color;

    public ShadowStyle(float dx, float dy, float radius, int color) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.color = color;
    }
}
