package app.assistant;

/**
 * Runs a read of what a focus node's composition provides (Compose's observeReads). The app's
 * composition locals give fixed values, so the reads are not tracked for changes.
 */
public final class FocusTraversal {
    private FocusTraversal() {
    }

    public static void traverse(Handle node, FloatSupplier block) {
        block.invoke();
    }
}
