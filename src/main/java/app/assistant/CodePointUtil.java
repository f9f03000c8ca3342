package app.assistant;

/** Code-point counting for the autocorrector. */
public final class CodePointUtil {
    private CodePointUtil() {
    }

    public static int countCodePoints(String text) {
        return TextUtil.codePointLength(text);
    }
}
