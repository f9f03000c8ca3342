package app.assistant;

/**
 * Told by DeviceLifecycleManager when network availability changes.
 */
public interface NetworkListener {
    void onAvailabilityChanged(boolean available);

    /** A name for the manager's timing log. */
    String getName();
}
