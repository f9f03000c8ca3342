package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/** A smart-keyboard click event, logged on the logger's thread. */
public final class ClickEventTask implements Runnable {
    private final AssistantLogger logger;
    private final String eventId;
    private final String componentId;
    public ClickEventTask(AssistantLogger logger, String eventId, String componentId) {
        this.logger = logger;
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public void run() {
        logger.logSmartKeyboardInteractionClickEvent(eventId, componentId);
    }
}
