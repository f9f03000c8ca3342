package app.assistant;

/** Debug-level log lines through the app's logger. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        LoggerFacade.logDebugMessage("DebugLog", message);
    }

    public static void log(String tag, String message) {
        LoggerFacade.logDebugMessage(tag, message);
    }

    public static void logMessage(String tag, String message) {
        LoggerFacade.logDebugMessage(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        LoggerFacade.logErrorThrowable(tag, message, throwable);
    }
}
