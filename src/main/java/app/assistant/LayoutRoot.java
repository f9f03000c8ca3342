package app.assistant;

/**
 * The root node of a layout that composes its children per slot, as its {@link CacheHolder} reads it:
 * {@link #pending} is the lookahead pass in progress, or null.
 */
public final class LayoutRoot {
    public Object pending;
}
