package app.assistant;

/**
 * The optional header slot of a response card: a composable body called with the composer and the
 * changed flags.
 */
public interface HeaderContent extends BinaryAction {
}
