package app.assistant;

/** Hash helpers for CallableReference. */
public final class HashSupport {
    private HashSupport() {
    }

    /** The value's hash code (0 for null) plus add. */
    public static int hashPlus(Object value, int add) {
        return (value == null ? 0 : value.hashCode()) + add;
    }
}
