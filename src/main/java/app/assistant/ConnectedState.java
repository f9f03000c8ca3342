package app.assistant;

/** Bound and connected: client is the service's interface. */
public final class ConnectedState extends ManagedClientState {
    public final Object client;

    public ConnectedState(Object client) {
        this.client = client;
    }

    @Override
    public String toString() {
        return "Connected(" + client + ")";
    }
}
