package app.assistant;

/** Draws the title of a toolbar: one line in the theme's title style, cut with an ellipsis. */
public final class TitleRenderer {
    public static final TitleRenderer INSTANCE = new TitleRenderer();

    private TitleRenderer() {
    }

    public void render(Composer composer, AnnotatedText title) {
        ComponentStyle style = TextStyleTokens.titleStyle(composer);
        // overflow 2 is TextOverflow.Ellipsis.
        Text.annotatedText(composer, null, title, style, null, null, null, null, null, 0, 0, 2, 1, 0, 0, 0, true);
    }
}
