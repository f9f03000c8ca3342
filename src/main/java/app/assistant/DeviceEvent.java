package app.assistant;

/** What the device did that may let a failed assistant stream be made again. */
public enum DeviceEvent {
    /** The network became available. */
    NETWORK_AVAILABLE,
    /** The screen was turned on. */
    SCREEN_ON
}
