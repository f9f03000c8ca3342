package app.assistant;

/** Where the assistant extensions read their settings: one settings node. */
public final class NodeSource {
    public final INode node;

    public NodeSource(INode node) {
        Preconditions2.checkNotNullParameter(node, 0);
        this.node = node;
    }
}
