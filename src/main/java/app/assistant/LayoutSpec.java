package app.assistant;

/** How a collection lays its items out; orientation is RecyclerView's (0 horizontal, 1 vertical). */
public abstract class LayoutSpec {
    public final int orientation;

    protected LayoutSpec(int orientation) {
        this.orientation = orientation;
    }
}
