package app.assistant;

/** Ids of Garvoria nodes. */
public final class NodeIds {
    private NodeIds() {
    }

    /** The node's id in its tree. */
    public static int of(GarvoriaFunctionNode node) {
        return node.id;
    }
}
