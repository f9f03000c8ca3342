package app.assistant;

import java.util.Objects;

/**
 * The look of a run of text (Compose's TextStyle, in the seven values the app sets). Colours are
 * Compose colour longs (an sRGB colour is its ARGB int in the high 32 bits; {@link #UNSPECIFIED}
 * when unset); sizes are Compose text-unit longs (the float value in the low 32 bits, the unit in
 * bits 32..39: 1 sp, 2 em, 0 unspecified).
 */
public final class ComponentStyle {
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;
    private static final long UNIT_MASK = 0xffL << 32;
    private static final long UNIT_SP = 1L << 32;

    public final Object fontFamily;
    public final FontWeight fontWeight;
    public final long color;
    public final long fontSize;
    public final long lineHeight;
    public final long background;
    public final long letterSpacing;

    public ComponentStyle(Object fontFamily, FontWeight fontWeight, long color, long fontSize, long lineHeight, long background, long letterSpacing) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.color = color;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.background = background;
        this.letterSpacing = letterSpacing;
    }

    /** The ARGB int of a Compose sRGB colour long; 0 (transparent) when unspecified. */
    public static int argbOf(long color) {
        return (color & 0x3fL) == 0 ? (int) (color >>> 32) : 0;
    }

    /** The sp value of a text-unit long, or NaN when it is not in sp. */
    public static float spOf(long textUnit) {
        return (textUnit & UNIT_MASK) == UNIT_SP ? Float.intBitsToFloat((int) textUnit) : Float.NaN;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComponentStyle)) {
            return false;
        }
        ComponentStyle that = (ComponentStyle) other;
        return color == that.color && fontSize == that.fontSize && lineHeight == that.lineHeight
                && background == that.background && letterSpacing == that.letterSpacing
                && Objects.equals(fontFamily, that.fontFamily) && Objects.equals(fontWeight, that.fontWeight);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fontFamily, fontWeight, color, fontSize, lineHeight, background, letterSpacing);
    }

    @Override
    public String toString() {
        return "TextStyle(color=" + Long.toHexString(color) + ", fontSize=" + spOf(fontSize)
                + ".sp, fontWeight=" + fontWeight + ", fontFamily=" + fontFamily + ")";
    }
}
