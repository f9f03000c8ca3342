package app.assistant;

/** Small text and array helpers of the audio sources. */
public final class SmallUtils {
    private SmallUtils() {
    }

    /** Appends the separator between two listed entries. */
    public static StringBuilder appendSeparator(StringBuilder builder) {
        return builder.append(", ");
    }

    /** A one-element argument array, for String.format. */
    public static Object[] singletonArray(Object value) {
        return new Object[]{value};
    }
}
