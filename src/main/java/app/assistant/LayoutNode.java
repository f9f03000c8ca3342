package app.assistant;

/**
 * A node of the layout tree that lookahead layout works on: its parent, its owner, the layout
 * delegate (wrapper) its children are measured through, its measure policy and its density.
 */
public class LayoutNode {
    public LayoutNode parent;
    public LayoutOwner owner;
    public AlignedLayoutNode wrapper;
    public Object measurePolicy;
    public Density density;
    /** Whether the node must be measured again. */
    public boolean measurePending;

    public AlignedLayoutNode getWrapper() {
        return wrapper;
    }

    public float getDensity() {
        return density.getDensity();
    }

    public float getFontScale() {
        return density.getFontScale();
    }
}
