package app.assistant;

/** Content that is split into pages. */
public interface Pageable {
}
