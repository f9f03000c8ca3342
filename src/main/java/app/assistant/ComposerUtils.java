package app.assistant;

/**
 * The helpers of {@link CommonUtils} under the name some callers use, plus the message builders
 * only they call.
 */
public abstract class ComposerUtils extends CommonUtils {

    public static NullPointerException nullInstanceException() {
        return new NullPointerException("null cannot be cast to non-null type");
    }

    /** Appends the three parts; the builder keeps collecting. */
    public static StringBuilder appendThreeStrings(Object first, Object second, Object third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static IllegalStateException illegalStateFrom(String message) {
        return new IllegalStateException(message);
    }
}
