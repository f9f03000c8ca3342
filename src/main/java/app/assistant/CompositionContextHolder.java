package app.assistant;

/** Compose's Box pieces: an empty box showing only its modifier, and the box measure policy. */
public final class CompositionContextHolder {
    private CompositionContextHolder() {
    }

    /** An empty box: a node with no children that draws and sizes by its modifier (Box(modifier)). */
    public static void drawBox(Composer composer, Modifier2 modifier, int changed) {
        ElementNode.emit(composer, null, modifier);
    }

    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}
