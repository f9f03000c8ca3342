package app.assistant;

/**
 * A node of a singly linked chain of values: readValue() gives the node's value, successor() the
 * next node (null at the end).
 */
public abstract class ValueNode {
    /** The kind given to nodes that link a plain value. */
    public static NodeKind DEFAULT_KIND;

    public ValueNode next;

    public abstract Object readValue();

    public ValueNode successor() {
        return next;
    }
}
