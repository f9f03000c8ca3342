package app.assistant;

import android.graphics.Color;

/** ARGB colour arithmetic on packed int colours. */
public final class ColorMath {
    private ColorMath() {
    }

    /** color with its alpha replaced by alpha (0..255). */
    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** foreground drawn over background with source-over blending. */
    public static int composite(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = 0xff - (0xff - bgAlpha) * (0xff - fgAlpha) / 0xff;
        int r = compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    private static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        if (a == 0) {
            return 0;
        }
        return (0xff * fgC * fgA + bgC * bgA * (0xff - fgA)) / (a * 0xff);
    }
}
