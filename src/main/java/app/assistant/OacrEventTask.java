package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

import java.util.Map;

/** An OACR event, logged on the logger's thread. */
public final class OacrEventTask implements Runnable {
    private final AssistantLogger logger;
    private final String eventId;
    private final String componentId;
    private final Map data;
    public OacrEventTask(AssistantLogger logger, String eventId, String componentId, Map data) {
        this.logger = logger;
        this.eventId = eventId;
        this.componentId = componentId;
        this.data = data;
    }

    @Override
    public void run() {
        logger.logOACREvent(eventId, componentId, data);
    }
}
