package app.assistant;

/** What every intent scope shares: the log its decisions are written to. */
public final class Defaults2 {
    public final AssistantLog logger;

    public Defaults2(AssistantLog logger) {
        Preconditions2.checkNotNullParameter(logger, 0);
        this.logger = logger;
    }
}
