package app.assistant;

/**
 * Debug output of the performance logger: when enabled, every sent marker is written to logcat
 * as JSON and, when outputPath is not empty, appended to that file.
 */
public final class QplDebugOutput {
    public static volatile boolean enabled;
    public static volatile String outputPath = "";

    private QplDebugOutput() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
