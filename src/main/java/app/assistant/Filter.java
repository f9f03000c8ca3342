package app.assistant;

/** A source of values for the keys it matches. */
public interface Filter {
    boolean matches(FilterKey key);
}
