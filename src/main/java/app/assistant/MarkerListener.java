package app.assistant;

/**
 * Told when a marker it listens to starts and ends; getSamplingResult says which markers those
 * are.
 */
public interface MarkerListener {
    void onMarkerStart(MarkerEvent markerEvent);

    void onMarkerEnd(MarkerEvent markerEvent);

    /** The markers this listener wants now; NOT_SAMPLED for none. */
    QplSamplingResult getSamplingResult();

    String getName();
}
