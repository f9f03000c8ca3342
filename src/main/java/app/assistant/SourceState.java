package app.assistant;

/** The state a SourceView shows. */
public final class SourceState {
}
