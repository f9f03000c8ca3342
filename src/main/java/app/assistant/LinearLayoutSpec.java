package app.assistant;

/** One row or column, scrolled to initialPosition first; sticky pins sticky items at the edges. */
public final class LinearLayoutSpec extends LayoutSpec {
    public final int initialPosition;
    public final boolean sticky;

    public LinearLayoutSpec(int orientation, int initialPosition, boolean sticky) {
        super(orientation);
        this.initialPosition = initialPosition;
        this.sticky = sticky;
    }
}
