package app.assistant;

/**
 * An injected dependency that is looked up or made when get() is first called, not when the
 * holder is built.
 */
public interface Lazy<T> {

    /** The dependency; an unbound one throws. */
    T get();
}
