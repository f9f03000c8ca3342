package app.assistant;

/**
 * A component (service or activity) that keeps the injected objects of its scope itself:
 * ScopeRegistry stores each component it builds for the host under its key and reads it back.
 */
public interface InteractionHost {
    /** The object stored under key, or null. */
    Object getProperty(Object key);

    void setProperty(Object key, Object value);
}
