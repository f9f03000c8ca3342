package app.assistant;

/** What can be read of a laid-out node: its size, placement and parent (Compose's LayoutInfo). */
public interface LayoutInfo {
    /** The measured width in pixels. */
    int getWidth();

    /** The measured height in pixels. */
    int getHeight();

    /** True once the node was placed by its parent. */
    boolean isPlaced();

    /** True while the node is part of a hosted tree. */
    boolean isAttached();

    /** The parent node, or null at the root. */
    LayoutInfo getParentInfo();
}
