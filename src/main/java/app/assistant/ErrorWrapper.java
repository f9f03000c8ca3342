package app.assistant;

/** Turns an unexpected error inside the JSON library into an AssertionError that keeps the cause. */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static AssertionError wrap(String message, Throwable cause) {
        return new AssertionError(message, cause);
    }
}
