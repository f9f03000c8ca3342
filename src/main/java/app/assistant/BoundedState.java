package app.assistant;

/**
 * A layout that scrolls its child (Compose's scrolling layout node): host is its scroll state and
 * reversed tells whether it scrolls from the far end.
 */
public final class BoundedState {
    public final ScrollHost host;
    public final boolean reversed;

    public BoundedState(ScrollHost host, boolean reversed) {
        this.host = host;
        this.reversed = reversed;
    }
}
