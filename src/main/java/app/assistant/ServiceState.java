package app.assistant;

/** Lifecycle of an assistant client connection. */
public enum ServiceState {
    RUNNING,
    ShutDown
}
