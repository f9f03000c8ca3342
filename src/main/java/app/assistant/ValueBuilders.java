package app.assistant;

/** Appends values to a caller's builder. */
public final class ValueBuilders {
    private ValueBuilders() {
    }

    /** Appends value (null as "null") and returns the builder's whole text. */
    public static String appendValue(Object value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }
}
