package app.assistant;

/** Log helpers. */
public final class LogUtils {
    private LogUtils() {
    }

    /** Logs message + value as an error under tag, with the failure. */
    public static void logFailure(String message, String value, String tag, Throwable failure) {
        LoggerFacade.logErrorThrowable(tag, message + value, failure);
    }
}
