package app.assistant;

import java.util.List;

/** Exceptions and messages of the navigation code. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalArgumentException illegalArgument(Object message) {
        return new IllegalArgumentException(String.valueOf(message));
    }

    /** The builder's text, then text, then the list. */
    public static IllegalArgumentException argumentError(List<?> list, String text, StringBuilder builder) {
        return new IllegalArgumentException(builder.append(text).append(list).toString());
    }

    /** The builder's text, then prefix and value. */
    public static String joinMessage(String prefix, String value, StringBuilder builder) {
        return builder.append(prefix).append(value).toString();
    }

    /** The builder's text with a closing ']'. */
    public static String closeMessage(StringBuilder builder) {
        return builder.append(']').toString();
    }
}
