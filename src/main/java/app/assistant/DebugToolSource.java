package app.assistant;

/** Where a device-config debug command came from, as reported in debug-tooling telemetry. */
public enum DebugToolSource {
    COMMAND_LINE
}
