package app.assistant;

import android.graphics.Typeface;

/** The font family text is drawn in (Compose's FontFamily of a platform typeface). */
public final class AppFontFamily {
    /** The platform's default sans-serif family. */
    public static final AppFontFamily DEFAULT = new AppFontFamily(Typeface.SANS_SERIF);

    public final Typeface typeface;

    public AppFontFamily(Typeface typeface) {
        this.typeface = typeface;
    }
}
