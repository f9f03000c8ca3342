/*
 * Registry entry tied to a DefaultRegistry: the registry and value go to RegistryEntry, the
 * registry is also kept as outer, and closed starts false.
 */
package app.assistant;

public final class ScopedRegistry extends RegistryEntry {
    public final DefaultRegistry outer;
    public boolean closed;

    public ScopedRegistry(final DefaultRegistry registry, Object value) {
        super(registry, value);
        this.closed = false;
        this.outer = registry;
    }
}
