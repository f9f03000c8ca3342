package app.assistant;

/**
 * Reads the failure out of an action outcome. Each accessor gives the ActionResult's throwable,
 * or null when the outcome is a success value.
 */
public final class ActionResults {
    private ActionResults() {
    }

    public static Throwable exceptionOf(Object outcome) {
        return outcome instanceof ActionResult ? ((ActionResult) outcome).exception : null;
    }

    public static Throwable getError(Object outcome) {
        return exceptionOf(outcome);
    }

    public static Throwable errorOf(Object outcome) {
        return exceptionOf(outcome);
    }

    public static boolean isFailure(Object outcome) {
        return outcome instanceof ActionResult;
    }
}
