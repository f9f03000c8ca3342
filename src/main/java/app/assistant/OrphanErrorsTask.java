package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/** Errors of a typeahead session that never flushed, logged on the logger's thread. */
public final class OrphanErrorsTask implements Runnable {
    private final AssistantLogger logger;
    private final String eventId;
    private final String errorString;
    private final String componentId;
    private final int count;
    public OrphanErrorsTask(AssistantLogger logger, String eventId, String errorString, String componentId, int count) {
        this.logger = logger;
        this.eventId = eventId;
        this.errorString = errorString;
        this.componentId = componentId;
        this.count = count;
    }

    @Override
    public void run() {
        logger.logSmartKeyboardOrphanSessionErrors(eventId, errorString, count, componentId);
    }
}
