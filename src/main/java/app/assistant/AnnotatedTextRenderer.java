package app.assistant;

import java.util.List;

/** Annotated text with its inline content, in the default style, on as many lines as it needs. */
public final class AnnotatedTextRenderer {
    private AnnotatedTextRenderer() {
    }

    /** Composes text; inlineContent goes to {@link Text#annotatedText} (which does not draw it). */
    public static void render(Composer composer, AnnotatedText text, List inlineContent, int changed) {
        // maxLines 0: no limit.
        Text.annotatedText(composer, null, text, null, null, null, null, null, inlineContent, 0, 0, 0, 0,
                changed, 0, 0, true);
    }
}
