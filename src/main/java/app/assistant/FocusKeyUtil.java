package app.assistant;

/** Turns the key objects of nodes into their string form. */
public final class FocusKeyUtil {
    private FocusKeyUtil() {
    }

    public static String keyOf(Object focusKey) {
        return String.valueOf(focusKey);
    }
}
