package app.assistant;

// Holds a single state value, initially PENDING.
public final class PendingStateHolder {
    /**
     * Not volatile, so cross-thread updates need outside synchronization to become visible.
     */
    public PendingState state = PendingState.PENDING;
}
