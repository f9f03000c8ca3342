package app.assistant;

/** Device-config debug commands, as reported in debug-tooling telemetry. */
public enum DebugCommand {
    CLIENT_ACCESS_LOG
}
