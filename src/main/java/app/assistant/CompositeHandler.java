/*
 * MarkerConfig subclass that passes its counter and listener array straight up.
 */
package app.assistant;

public final class CompositeHandler extends MarkerConfig {

    public CompositeHandler(final EventCounter eventCounter, final MarkerListener[] array) {
        super(eventCounter, array);
    }
}
