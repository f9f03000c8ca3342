package shared;

/** Tags of the smart keyboard's telemetry events. */
public enum TelemetryTag {
    /** The event reports a problem; the session report lists it among its error tags. */
    ERROR_EVENT
}
