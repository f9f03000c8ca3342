package app.assistant;

/** What a shape is painted with (Compose's Brush): one colour, or a shader ({@link ShaderHolder}). */
public abstract class PaintBrush {
    /** A brush of one colour (Compose's SolidColor). */
    public static PaintBrush solid(long color) {
        return new Solid(color);
    }

    public static final class Solid extends PaintBrush {
        public final long color;

        public Solid(long color) {
            this.color = color;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Solid && ((Solid) other).color == color;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(color);
        }
    }
}
