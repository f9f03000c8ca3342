package app.assistant;

/**
 * A finished (or running) performance marker as listeners and processors see it.
 */
public interface MarkerEvent {
    int getMarkerId();

    /** The categorised metadata collected for the marker. */
    QplMetadata getMetadata();
}
