package app.assistant;

/**
 * Log sink of the intent scopes: each line is a warning under its tag, with its cause when one is
 * given.
 */
public class AssistantLog {

    public void log(String tag, String message, Throwable cause) {
        if (cause == null) {
            LoggerFacade.logWarnMessage(tag, message);
        } else {
            LoggerFacade.logWarnWithCause(tag, message, cause);
        }
    }
}
