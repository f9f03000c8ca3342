package app.assistant;

/**
 * Hands every ended marker to QplConfig.sink, read at each call. It listens to every marker while
 * a sink other than the default one is set.
 */
public final class DefaultMarkerListener implements MarkerListener {
    public DefaultMarkerListener() {
    }

    /** The int is ignored; this builds the same listener as the no-arg constructor. */
    public DefaultMarkerListener(int unused) {
    }

    @Override
    public void onMarkerStart(MarkerEvent markerEvent) {
    }

    @Override
    public void onMarkerEnd(MarkerEvent markerEvent) {
        QplConfig.sink.dispatch(markerEvent);
    }

    @Override
    public QplSamplingResult getSamplingResult() {
        return QplConfig.sink != QplConfig.defaultSink ? new QplSamplingResult(null, null) : QplSamplingResult.NOT_SAMPLED;
    }

    @Override
    public String getName() {
        return "DefaultMarkerListener";
    }
}
