package app.assistant;

import android.graphics.Rect;

/** A semantics node as last reported to accessibility, with its bounds in the root view. */
public final class SemanticsEntry {
    public final SemanticsNode node;
    public final Rect boundsInRoot;

    public SemanticsEntry(SemanticsNode node, Rect boundsInRoot) {
        this.node = node;
        this.boundsInRoot = boundsInRoot;
    }
}
