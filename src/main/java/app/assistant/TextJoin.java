package app.assistant;

/** Joins texts in order, and logs joined texts. */
public final class TextJoin {
    private TextJoin() {
    }

    /** The parts one after the other (null as "null"). */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends first and second to builder and returns its whole text. */
    public static String appendPair(Object first, Object second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Logs prefix followed by value, at debug level, under tag. */
    public static void logJoined(String prefix, Object value, String tag) {
        LoggerFacade.logDebugMessage(tag, prefix + value);
    }
}
