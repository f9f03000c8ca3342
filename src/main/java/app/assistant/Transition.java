package app.assistant;

/**
 * How a loaded image replaces what was shown before it (the image loader's transition);
 * {@link NoTransition#INSTANCE} swaps it in at once.
 */
public interface Transition {
}
