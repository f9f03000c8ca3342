package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/** An exception, logged on the logger's thread. */
public final class ExceptionEventTask implements Runnable {
    private final AssistantLogger logger;
    private final Exception exception;
    private final String message;
    public ExceptionEventTask(AssistantLogger logger, Exception exception, String message) {
        this.logger = logger;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public void run() {
        logger.logException(message, exception);
    }
}
