package app.assistant;

/**
 * The helpers of {@link CommonUtils} under the name some callers use, plus the message builders
 * only they call.
 */
public abstract class ComposerUtils extends CommonUtils {

    public static IllegalStateException requiredValueMissing() {
        return new IllegalStateException("Required value was null.");
    }

    public static NullPointerException nullInstanceException() {
        return new NullPointerException("null cannot be cast to non-null type");
    }

    /** Appends prefix and value and returns the text. */
    public static String concatTwoToString(String prefix, Object value, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String concatTwo(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Appends the three parts; the builder keeps collecting. */
    public static StringBuilder appendThreeStrings(Object first, Object second, Object third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static String appendPairToString(Object value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendParenCloseChar(Object value, StringBuilder builder) {
        builder.append(value);
        builder.append(')');
        return builder.toString();
    }

    public static String appendBoolParen(StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(')');
        return builder.toString();
    }

    /** Appends value and returns the builder's text. */
    public static String appendAndBuild(Object value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    public static IllegalStateException illegalStateFrom(String message) {
        return new IllegalStateException(message);
    }
}
