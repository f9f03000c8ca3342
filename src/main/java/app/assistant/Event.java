package app.assistant;

/** A composition, as the callback that ends a recompose scope receives it. */
public interface Event {
}
