package app.assistant;

/**
 * Text checks as Kotlin's string extensions give them: empty, blank (only whitespace), contains,
 * equality and index lookups.
 */
public final class EmptyChecks {
    private EmptyChecks() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /** True when every character is whitespace (an empty text is blank). */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!kotlin.text.CharsKt.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static boolean isEqualTo(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsString(String a, String b) {
        return isEqualTo(a, b);
    }

    /** The index of other in text at or after from, or -1. */
    public static Integer indexOf(String text, String other, int from) {
        return text.indexOf(other, from);
    }
}
