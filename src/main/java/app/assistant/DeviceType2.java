package app.assistant;

/** The kind of device a client (telemetry) event comes from. */
public enum DeviceType2 {
    Headset,
    Phone
}
