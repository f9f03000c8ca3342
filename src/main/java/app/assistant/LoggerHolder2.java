package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/** The process's one AssistantLogger, under both names its callers use. */
public final class LoggerHolder2 {
    public static final AssistantLogger logger = new AssistantLogger();
    public static final AssistantLogger INSTANCE = logger;

    private LoggerHolder2() {
    }
}
