package app.assistant;

/** The client was closed: every request for the service fails. */
public final class DestroyedState extends ManagedClientState {
    public static final DestroyedState INSTANCE = new DestroyedState();

    private DestroyedState() {
    }

    @Override
    public String toString() {
        return "Destroyed";
    }
}
