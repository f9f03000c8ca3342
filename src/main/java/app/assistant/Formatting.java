package app.assistant;

/** Messages made of parts, and the errors that carry them. */
public final class Formatting {
    private Formatting() {
    }

    /** message followed by value. */
    public static IllegalArgumentException illegalArgument(String message, int value) {
        return Errors.withNumber(message, value);
    }

    /** first, separator, second. */
    public static String joinWith(String first, String second, char separator) {
        return StringUtils.joinWith(first, second, separator);
    }

    public static String concat(String first, String second, String third) {
        return StringUtils.concat(first, second, third);
    }
}
