package app.assistant;

/**
 * A Compose colour long, boxed (Compose's Color as an object): an sRGB colour is its ARGB int in
 * the high 32 bits, as {@link Colors} makes it.
 */
public final class ColorValue {
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = Colors.UNSPECIFIED;

    /** The ends of a fading edge's mask: opaque, where the content shows, and transparent, where it has faded out. */
    public static final long START_VALUE = Colors.DEFAULT;
    public static final long END_VALUE = Colors.of(0);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The sRGB colour of components from 0 to 1. */
    public ColorValue(float red, float green, float blue, float alpha) {
        this(Colors.of(component(alpha) << 24 | component(red) << 16 | component(green) << 8 | component(blue)));
    }

    private static int component(float value) {
        return Math.round(Math.max(0.0F, Math.min(1.0F, value)) * 255.0F);
    }

    /** The ARGB int of an sRGB colour long. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return value == UNSPECIFIED ? "Color.Unspecified" : "Color(" + Integer.toHexString(toArgb(value)) + ")";
    }
}
