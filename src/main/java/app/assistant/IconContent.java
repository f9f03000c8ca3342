package app.assistant;

/**
 * The leading icon of an item: an {@link Icon} drawn from its model, or the
 * {@link SpinnerIndicator} drawn as an indeterminate progress circle.
 */
public interface IconContent {
}
