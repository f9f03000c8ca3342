package app.assistant;

/** New string builders, and appending the last part of a message. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create() {
        return new StringBuilder();
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static String appendAndToString(Object value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }
}
