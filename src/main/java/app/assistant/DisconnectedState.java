package app.assistant;

/** Not bound: the next request for the service binds it. */
public final class DisconnectedState extends ManagedClientState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    private DisconnectedState() {
    }

    @Override
    public String toString() {
        return "Disconnected";
    }
}
