package app.assistant;

/**
 * Sets up Garvoria (the server-driven UI runtime) at service start when the
 * "assistant_on_oculus:garvoria_enabled" flag of its config source is on (MultiStepCoroutine body 35).
 */
public final class GarvoriaManager {
    /** Provides the AssistantConfig whose feature flags gate the setup. */
    public final ScopedProvider configSource;

    public GarvoriaManager(ScopedProvider configSource) {
        this.configSource = configSource;
    }
}
