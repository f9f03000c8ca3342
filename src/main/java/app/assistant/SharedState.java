package app.assistant;

/** State a content controller shares with the content it makes; it starts empty. */
public final class SharedState {
}
