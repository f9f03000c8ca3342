package app.assistant;

/** The layout a bring-into-view request's bounds are measured in. */
public interface SeekableScope {
}
