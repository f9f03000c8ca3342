package app.assistant;

/** A node of the semantics tree: its id and the layout node it belongs to (null once removed). */
public final class SemanticsNode {
    public final int id;
    public final ComposeHost host;

    public SemanticsNode(int id, ComposeHost host) {
        this.id = id;
        this.host = host;
    }
}
