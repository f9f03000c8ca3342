package app.assistant;

/** Text measures of the typeahead. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The number of code points in text (0 for null). */
    public static int codePointLength(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }
}
