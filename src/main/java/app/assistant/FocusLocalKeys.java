package app.assistant;

/** Composition locals read by focus nodes. */
public final class FocusLocalKeys {
    /** The container that pins a focused item while it is focused; none by default. */
    public static final CompositionLocal KEY = new CompositionLocal(null);

    private FocusLocalKeys() {
    }
}
