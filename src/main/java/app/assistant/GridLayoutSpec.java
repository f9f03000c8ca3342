package app.assistant;

/** A grid of spanCount rows or columns. */
public final class GridLayoutSpec extends LayoutSpec {
    public final int spanCount;

    public GridLayoutSpec(int orientation, int spanCount) {
        super(orientation);
        this.spanCount = spanCount;
    }
}
