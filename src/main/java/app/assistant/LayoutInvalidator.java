package app.assistant;

/** Layout invalidation of a render context whose layout changes are tracked. */
public final class LayoutInvalidator {
    private LayoutInvalidator() {
    }

    public static boolean isTracked(RenderContext context) {
        return context.layoutTracked;
    }

    /** Marks the context's tree for a new layout. */
    public static void invalidate(RenderContext context) {
        context.layoutInvalid = true;
    }
}
