package app.assistant;

/** Checks the results of Garvoria evaluations. */
public final class ResultValidator {
    private ResultValidator() {
    }

    /** A failed evaluation returns its error: it is thrown here. */
    public static void validate(Object result) {
        if (result instanceof RuntimeException) {
            throw (RuntimeException) result;
        }
        if (result instanceof Error) {
            throw (Error) result;
        }
    }
}
