package app.assistant;

/**
 * The process-wide interaction logger.
 */
public final class DefaultTracer {
    public static final AssistantInteractionLogger INSTANCE = new AssistantInteractionLogger();

    public DefaultTracer() {
    }

    /** The int is ignored; this builds the same holder as the no-arg constructor. */
    public DefaultTracer(int unused) {
    }
}
