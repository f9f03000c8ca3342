package app.assistant;

/**
 * Base of the voice latency loggers: the interaction marker now running, which endInteraction
 * ends with the given action (2: success).
 */
public abstract class BaseLatencyLogger {
    public InteractionMarker currentMarker;

    public void endInteraction(short actionId) {
        InteractionMarker marker = currentMarker;
        if (marker != null) {
            marker.end(actionId);
        }
        currentMarker = null;
    }
}
