package app.assistant;

/** The filters a key is matched against, in order. */
public final class FilterRegistry {
    public final Iterable filters;

    public FilterRegistry(Iterable filters) {
        this.filters = filters;
    }
}
