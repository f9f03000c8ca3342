package app.assistant;

/** Text of a failed result, for logs. */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String format(Object result) {
        if (result instanceof FailedResult) {
            return "Failed(" + ((FailedResult) result).throwable + ")";
        }
        return String.valueOf(result);
    }
}
