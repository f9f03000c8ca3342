package app.assistant;

/**
 * The sink in place while none is set: events dispatched to it go nowhere.
 */
public final class NoopSink implements SinkHolder {
    @Override
    public void dispatch(MarkerEvent markerEvent) {
    }
}
