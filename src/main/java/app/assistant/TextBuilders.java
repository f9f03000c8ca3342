package app.assistant;

/** String building through a caller's builder. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** Appends first and second to builder and returns its whole text. */
    public static String concat(Object first, Object second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
