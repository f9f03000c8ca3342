package app.assistant;

/** Element state of a leaf that starts with nothing (type 13774). */
public final class EmptyState {
}
