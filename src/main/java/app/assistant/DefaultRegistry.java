/*
 * Concrete KeyedRegistry with a static slot for one shared registry; the int constructor ignores
 * its argument.
 */
package app.assistant;

public final class DefaultRegistry extends KeyedRegistry {
    public static KeyedRegistry shared;

    public DefaultRegistry() {
    }

    public DefaultRegistry(int marker) {
    }
}
