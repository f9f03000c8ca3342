package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/** A service event, logged on the logger's thread. */
public final class ServiceEventTask implements Runnable {
    private final AssistantLogger logger;
    private final String event;
    public ServiceEventTask(AssistantLogger logger, String event) {
        this.logger = logger;
        this.event = event;
    }

    @Override
    public void run() {
        logger.logServiceEvent(event);
    }
}
