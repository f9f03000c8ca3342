package app.assistant;

/** Whether the network can be used. */
public enum AvailabilityState {
    AVAILABLE,
    UNAVAILABLE
}
