package app.assistant;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A bind is in progress: the requests waiting for the service, resumed when it connects or fails. */
public final class ConnectingState extends ManagedClientState {
    public final ConcurrentLinkedQueue waiters;

    public ConnectingState(ConcurrentLinkedQueue waiters) {
        this.waiters = waiters;
    }

    @Override
    public String toString() {
        return "Connecting(" + waiters.size() + " waiting)";
    }
}
