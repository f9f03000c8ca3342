package app.assistant;

/** The lookahead pass of a layout tree: its delegate, or null while there is no lookahead. */
public final class LookaheadPass {
    public LookaheadDelegate delegate;
}
