package app.assistant;

/**
 * The state of a {@link ManagedClient}'s binding: {@link DisconnectedState},
 * {@link ConnectingState}, {@link ConnectedState} or {@link DestroyedState}.
 */
public abstract class ManagedClientState {
}
