package app.assistant;

import kotlin.text.StringsKt;

/** Number parsing that gives null, not an exception, for text that is not a number. */
public final class IntParser {
    private IntParser() {
    }

    /** The text as a long, or null. */
    public static Long parseOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** The text as a (long) number, or null. */
    public static Number parseNumber(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
