package app.assistant;

/** The kind of a linked value node, named for debugging. */
public final class NodeKind {
    public final String name;

    public NodeKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
