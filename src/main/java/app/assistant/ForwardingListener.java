/*
 * Passes every dispatched MarkerEvent straight on to the static QplConfig.sink.
 */
package app.assistant;

public final class ForwardingListener implements SinkHolder {
    @Override
    public final void dispatch(final MarkerEvent markerEvent) {
        QplConfig.sink.dispatch(markerEvent);
    }
}
