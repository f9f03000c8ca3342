package app.assistant;

/** Log helpers. */
public final class LogUtils {
    private LogUtils() {
    }

    /** Logs message + value as an error under tag, with the failure. */
    public static void logFailure(String message, String value, String tag, Throwable failure) {
        LoggerFacade.logErrorThrowable(tag, message + value, failure);
    }

    /** Logs prefix + value under tag, at info level. */
    public static void logConcat(String prefix, String value, String tag) {
        LoggerFacade.logInfoMessage(tag, prefix + value);
    }
}
