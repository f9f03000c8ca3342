package app.assistant;

/** Where a request stream is in its life: made, opened, ready for requests, or destroyed. */
public enum ReadinessState {
    INITIALIZED,
    ACTIVE,
    READY,
    DESTROYED
}
