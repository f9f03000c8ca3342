package app.assistant;

/**
 * One value registered in a registry, kept with the registry that holds it.
 */
public class RegistryEntry {
    public final DefaultRegistry registry;
    public final Object value;

    public RegistryEntry(DefaultRegistry registry, Object value) {
        this.registry = registry;
        this.value = value;
    }
}
