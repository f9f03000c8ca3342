package app.assistant;

/** String building helpers. */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends text and then value to builder and returns the result. */
    public static String appendIntAndBuild(String text, StringBuilder builder, int value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /** prefix + first + middle + second + suffix, each value as String.valueOf gives it. */
    public static String join(String prefix, Object first, String middle, Object second, char suffix) {
        return prefix + first + middle + second + suffix;
    }
}
