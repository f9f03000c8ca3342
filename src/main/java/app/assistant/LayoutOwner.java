package app.assistant;

/** What owns a layout tree: its lookahead pass, its layout direction and its host. */
public final class LayoutOwner {
    public final LookaheadPass lookaheadPass = new LookaheadPass();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public ComposeHost host;
}
