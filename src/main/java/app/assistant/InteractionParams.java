package app.assistant;

/**
 * What the interaction manager's transcription and response coroutines run against: the provider of
 * the manager and the provider of the event logger their events go to.
 */
public final class InteractionParams {
    public final LoggerHolder managerRef;
    public final LoggerHolder contextRef;

    public InteractionParams(LoggerHolder managerRef, LoggerHolder contextRef) {
        this.managerRef = managerRef;
        this.contextRef = contextRef;
    }
}
