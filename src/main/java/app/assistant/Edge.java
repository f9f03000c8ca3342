package app.assistant;

/** The edge a node sticks to, as NodeStyles.getEdge reads it from the node's style. */
public enum Edge {
    START,
    END
}
