package app.assistant;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** A style and the transforms (functions of a StyleSpecBuilder) to apply to it, in order. */
public final class StyleTransformer {
    public final SnapshotStateList transforms = new SnapshotStateList();
    public StyleSpec current;

    public StyleTransformer(StyleSpec current) {
        this.current = current;
    }
}
