package app.assistant;

/** A rectangle with all corners rounded by radius dp (RoundedCornerShape(radius)). */
public final class ShapeCallback implements Shape {
    public final float radius;

    public ShapeCallback(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShapeCallback && ((ShapeCallback) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(" + radius + ".dp)";
    }
}
