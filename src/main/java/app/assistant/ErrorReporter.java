package app.assistant;

/** Reports a broken internal rule: it always throws. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Throws IllegalStateException with message; it never returns. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
