package app.assistant;

/**
 * The app's text styles, read from the theme at the composer's position (see TextStyleTokens).
 * The result is returned as the text-style type of the call site.
 */
public final class RememberStore {
    private RememberStore() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T style(Object style) {
        return (T) style;
    }

    public static <T> T createDefaultStyle(Composer composer) {
        return style(TextStyleTokens.bodyStyle(composer));
    }

    public static <T> T createNarrowStyle(Composer composer) {
        return style(TextStyleTokens.captionStyle(composer));
    }

    public static <T> T createCompactStyle(Composer composer) {
        return style(TextStyleTokens.captionStyle(composer));
    }

    public static <T> T createLargeStyle(Composer composer) {
        return style(TextStyleTokens.subtitleStyle(composer));
    }

    public static <T> T createTitleStyle(Composer composer) {
        return style(TextStyleTokens.titleStyle(composer));
    }

    public static <T> T createHeadlineStyle(Composer composer) {
        return style(TextStyleTokens.headlineStyle(composer));
    }
}
