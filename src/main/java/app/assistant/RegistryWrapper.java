package app.assistant;

/** Holds the {@link NetworkRegistry} a constraint is tracked with. */
public final class RegistryWrapper {
    public final NetworkRegistry registry;

    public RegistryWrapper(NetworkRegistry registry) {
        this.registry = registry;
    }
}
