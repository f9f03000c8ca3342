package app.assistant;

/** The font family of the composition's theme: the theme gives none of its own, so the platform's default. */
public final class AndroidFontFamilies {
    private AndroidFontFamilies() {
    }

    public static AppFontFamily fontFamily(Composer composer) {
        return AppFontFamily.DEFAULT;
    }
}
