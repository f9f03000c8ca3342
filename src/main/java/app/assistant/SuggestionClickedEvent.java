package app.assistant;

/**
 * A typeahead suggestion was picked: whether it was the primary (first) suggestion, its one-based
 * position and how many suggestions were shown.
 */
public final class SuggestionClickedEvent implements ArgsSerializable {
    public final boolean primary;
    public final int position;
    public final int total;

    public SuggestionClickedEvent(boolean primary, int position, int total) {
        this.primary = primary;
        this.position = position;
        this.total = total;
    }
}
