package app.assistant;

import android.graphics.Rect;

/** A laid-out tree ready to mount: its root node, whose bounds give the size of the whole tree. */
public final class RenderTree {
    public final Node root;

    public RenderTree(Node root) {
        this.root = root;
    }

    /** A node of the tree and the area it covers. */
    public static final class Node {
        public final Rect bounds;

        public Node(Rect bounds) {
            this.bounds = bounds;
        }
    }
}
