package app.assistant;

/** Helpers of modifier-chain walks. */
public final class FocusManagerRegistry {
    private FocusManagerRegistry() {
    }

    /** The last node pushed on pending, taken off it, or null when there is none. */
    public static Handle nextHandle(Owner pending) {
        if (pending == null || pending.isEmpty()) {
            return null;
        }
        return pending.removeAt(pending.size - 1);
    }

    /** The layout node whose modifier chain holds node (its head node's); fails when there is none. */
    public static ElementNode findNode(Handle node) {
        ElementNode layoutNode = node.headNode.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }
}
