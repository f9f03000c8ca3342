package app.assistant;

/** What a filter is asked to match. */
public interface FilterKey {
}
