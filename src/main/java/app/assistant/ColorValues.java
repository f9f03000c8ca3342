package app.assistant;

/** Colour long helpers (Compose's Color). */
public final class ColorValues {
    /** Color.Unspecified. */
    public static final long DEFAULT_COLOR = Colors.UNSPECIFIED;

    private ColorValues() {
    }

    /** Color.toString: "Color(r, g, b, a)" of an sRGB colour, or "Color.Unspecified". */
    public static String colorString(long color) {
        if (color == Colors.UNSPECIFIED) {
            return "Color.Unspecified";
        }
        int argb = ComponentStyle.argbOf(color);
        return String.format("Color(%d, %d, %d, %d)", (argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, (argb >>> 24));
    }
}
