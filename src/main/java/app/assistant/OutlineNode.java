package app.assistant;

/** A node drawn in a shape: the shape and the outline last made from it for the node's size. */
public final class OutlineNode {
    public OutlineShape shape;
    public Object outline;

    public OutlineNode(OutlineShape shape) {
        this.shape = shape;
    }
}
