package app.assistant;

/** A view of one source's state. */
public final class SourceView {
    public final SourceState state;

    public SourceView(SourceState state) {
        this.state = state;
    }
}
