package app.assistant;

/** The null checks of compiled Kotlin code (Intrinsics); the common ones are Preconditions2's. */
public final class NullChecks extends Preconditions2 {
    private NullChecks() {
    }

    /** Checks first and last, the parameters at index and the one after it. */
    public static void checkNotNullVarargs(Object first, int index, Object last) {
        checkNotNullAt(first, index);
        checkNotNullAt(last, index + 1);
    }

    /** Kotlin's checkNotNull: a null value fails with NullPointerException. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException());
        }
    }

    public static void checkNotNullEach(Object first, Object second) {
        checkNotNullBoth(first, second);
    }
}
