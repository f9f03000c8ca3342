package app.assistant;

/** What the client wrapper's extensions (the event sanitizer among them) depend on. */
public final class AssistantExtensionsIntf {
    public final NodeSource configSource;

    public AssistantExtensionsIntf(NodeSource configSource) {
        Preconditions2.checkNotNullParameter(configSource, 0);
        this.configSource = configSource;
    }
}
