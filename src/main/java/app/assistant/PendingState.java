package app.assistant;

/** The state a PendingStateHolder starts in. */
public enum PendingState {
    PENDING
}
