package app.assistant;

import android.graphics.BlendMode;
import android.graphics.Paint;

public abstract class BlendModeUtils {
    public static final ModeHolder DEFAULT = new ModeHolder(0);

    public static final void applyBlendMode(final int i, Paint paint) {
        BlendMode blendMode = BlendMode.CLEAR;
        BlendMode blendMode2 = BlendMode.SRC;
        BlendMode blendMode3 = BlendMode.SRC_OVER;
        BlendMode blendMode4 = BlendMode.DST_OVER;
        BlendMode blendMode5 = BlendMode.SRC_IN;
        BlendMode blendMode6 = BlendMode.DST_IN;
        BlendMode blendMode7 = BlendMode.SRC_OUT;
        BlendMode blendMode8 = BlendMode.DST_OUT;
        BlendMode blendMode9 = BlendMode.SRC_ATOP;
        BlendMode blendMode10 = BlendMode.DST_ATOP;
        BlendMode blendMode11 = BlendMode.XOR;
        BlendMode blendMode12 = BlendMode.DARKEN;
        BlendMode blendMode13 = BlendMode.LIGHTEN;
        BlendMode blendMode14 = BlendMode.MODULATE;
        BlendMode blendMode15 = BlendMode.SCREEN;
        BlendMode blendMode16 = BlendMode.OVERLAY;
        // Maps int codes to BlendMode. Example: 16 gives DARKEN and 13 gives MODULATE. Any other
        // value is mapped by toPlatformBlendMode, which gives SRC_OVER for an unknown value.
        BlendMode blendMode17 = i == 0 ? blendMode : i == 1 ? blendMode2 : (i != 3 && i == 4) ? blendMode4 : i == 5 ? blendMode5 : i == 6 ? blendMode6 : i == 7 ? blendMode7 : i == 8 ? blendMode8 : i == 9 ? blendMode9 : i == 10 ? blendMode10 : i == 11 ? blendMode11 : i == 16 ? blendMode12 : i == 17 ? blendMode13 : i == 13 ? blendMode14 : i == 14 ? blendMode15 : i == 15 ? blendMode16 : toPlatformBlendMode(i);
        // The setter is skipped when the paint already has this mode.
        if (paint.getBlendMode() != blendMode17) {
            paint.setBlendMode(blendMode17);
        }
    }

    /** Compose's blend mode names, by mode value (Compose numbers its modes in the platform's order). */
    private static final String[] NAMES = {"Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut",
            "DstOut", "SrcAtop", "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten",
            "ColorDodge", "ColorBurn", "HardLight", "Softlight", "Difference", "Exclusion", "Multiply", "Hue",
            "Saturation", "Color", "Luminosity"};

    /** The platform blend mode of a Compose blend mode value; an unknown value gives SRC_OVER. */
    public static BlendMode toPlatformBlendMode(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < NAMES.length ? modes[mode] : BlendMode.SRC_OVER;
    }

    /** The name of a Compose blend mode value, or "Unknown". */
    public static String nameOf(int mode) {
        return mode >= 0 && mode < NAMES.length ? NAMES[mode] : "Unknown";
    }
}
