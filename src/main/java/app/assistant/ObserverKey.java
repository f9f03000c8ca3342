package app.assistant;

/**
 * The observer a multi-instance client registers with the tracker: table changes seen here are
 * broadcast to the other instances through its {@link #connection}.
 */
public final class ObserverKey {
    public final ConnectionHolder connection;

    public ObserverKey(ConnectionHolder connection) {
        this.connection = connection;
    }
}
