package app.assistant;

/** The root of a host's layout: its root node and the constraints it is laid out in. */
public final class ComposeHostInner {
    public LayoutNode rootNode;
    public long layoutConstraints;

    public long getLayoutConstraints() {
        return layoutConstraints;
    }

    /** The host of owner's layout tree. */
    public static ComposeHost forOwner(LayoutOwner owner) {
        return owner.host;
    }
}
