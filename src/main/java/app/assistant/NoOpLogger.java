package app.assistant;

/**
 * The facade's starting logger. Like LegacyLogger's {@link DefaultLogger} it writes to
 * android.util.Log, with a level of its own that the facade's checks read (warnings and above at
 * first; AssistantApplication lowers it to verbose).
 */
public final class NoOpLogger extends DefaultLogger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    private NoOpLogger() {
    }
}
