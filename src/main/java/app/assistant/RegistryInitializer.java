package app.assistant;

/** The plugin InitStub registers with TraceRegistry2 when it loads. */
public final class RegistryInitializer {
    public RegistryInitializer(int ignored) {
    }
}
