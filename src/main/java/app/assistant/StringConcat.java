package app.assistant;

/** Builds the app's log and toString texts from their parts. */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix + value, in builder. */
    public static String appendValue(String prefix, StringBuilder builder, int value) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concat(String prefix, String value, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concatTo(String prefix, String value, StringBuilder builder) {
        return concat(prefix, value, builder);
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** "Name(a=" + first + ", b=" + second + closing. */
    public static String concatFields(String firstLabel, Object first, String secondLabel, Object second, char closing) {
        return firstLabel + first + secondLabel + second + closing;
    }

    /** prefix + value + closing. */
    public static String concatWithChar(String prefix, char closing, int value) {
        return prefix + value + closing;
    }

    /** firstLabel + first + secondLabel + second + ")". */
    public static String formatTwoInts(String firstLabel, String secondLabel, int first, int second) {
        return firstLabel + first + secondLabel + second + ')';
    }

    /** Appends firstLabel + first + secondLabel + second to builder. */
    public static void appendLabeledInts(String firstLabel, String secondLabel, StringBuilder builder, int first, int second) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }
}
