package app.assistant;

/** A staggered grid of spanCount lanes, each item in the shortest lane. */
public final class StaggeredLayoutSpec extends LayoutSpec {
    public final int spanCount;

    public StaggeredLayoutSpec(int orientation, int spanCount) {
        super(orientation);
        this.spanCount = spanCount;
    }
}
