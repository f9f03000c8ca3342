package app.assistant;

/**
 * Failures that the code throws on purpose: {@code throw Errors.x()}. Each one either throws
 * itself or returns the exception for the caller to throw.
 */
public final class Errors {
    private Errors() {
    }

    /**
     * The {@code throw null} that ends a branch after a call that always throws (a lateinit or
     * missing-field check): it throws a NullPointerException itself, so the declared return is
     * never reached.
     */
    public static RuntimeException createAndThrow() {
        throw Preconditions2.sanitize(new NullPointerException());
    }

    /** A coroutine resumed in a state its state machine does not have. */
    public static IllegalStateException illegalResume() {
        return new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }

    /** A required value that is missing ({@code value!!} on null). */
    public static NullPointerException missing() {
        return Preconditions2.sanitize(new NullPointerException());
    }

    /** An invalid argument, e.g. ("Invalid value: ", "x") gives "Invalid value: x". */
    public static IllegalArgumentException withText(final String message, final String value) {
        return new IllegalArgumentException(message + value);
    }

    public static IllegalArgumentException withNumber(final String message, final int value) {
        return new IllegalArgumentException(message + value);
    }
}
