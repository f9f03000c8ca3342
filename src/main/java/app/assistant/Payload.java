package app.assistant;

/**
 * A measured layout that places its own children (Compose's LookaheadCapablePlaceable); value is
 * the Sink its children are placed in, which Layout2 hands to a placement block.
 */
public abstract class Payload extends Source {
    public Sink value = new Sink();
    /** Whether the last measurement still holds; a layout that is not valid is measured again. */
    public boolean isValid;
    /** Whether the current placement only moves this layout, without placing its children. */
    public boolean isShallowPlacing;
    /** Whether this is the lookahead pass's copy of the layout. */
    public boolean isLookingAhead;

    /** The layout delegate of the parent, which this one is measured and placed through. */
    public abstract AlignedLayoutNode getWrapperDelegate();

    /** Measures this layout in scope. */
    public abstract void measure(MeasureScope scope);

    /** Places this layout where its parent last put it. */
    public abstract void placeSelf();

    /** Marks layoutNode as needing a new measurement. */
    public static void invalidateNode(LayoutNode layoutNode) {
        layoutNode.measurePending = true;
    }
}
