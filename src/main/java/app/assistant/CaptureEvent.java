package app.assistant;

/** A semantics node that content capture reports as it appears: its id and the node itself. */
public final class CaptureEvent {
    public final int id;
    public final Object node;

    public CaptureEvent(int id, Object node) {
        this.id = id;
        this.node = node;
    }
}
