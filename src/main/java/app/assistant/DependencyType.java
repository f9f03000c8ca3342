package app.assistant;

/** The per-thread slots of ThreadStates, by ordinal. */
public enum DependencyType {
    DEPENDENCIES
}
