package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/** An error, logged on the logger's thread. */
public final class ErrorEventTask implements Runnable {
    private final AssistantLogger logger;
    private final String errorString;
    private final String eventId;
    public ErrorEventTask(AssistantLogger logger, String errorString, String eventId) {
        this.logger = logger;
        this.errorString = errorString;
        this.eventId = eventId;
    }

    @Override
    public void run() {
        logger.logError(errorString, eventId);
    }
}
