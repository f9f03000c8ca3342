package app.assistant;

/**
 * A component (service or activity) that keeps the objects injected into its scope: ScopeRegistry
 * stores each component it builds for the host under the component's key and finds it there on
 * the next lookup.
 */
public interface InteractionHost {
    /** The object stored under key, or null. */
    Object getContextValue(Object key);

    /** Stores value under key. */
    void setContextValue(Object key, Object value);

    default Object get(Object key) {
        return getContextValue(key);
    }

    default void put(Object key, Object value) {
        setContextValue(key, value);
    }
}
