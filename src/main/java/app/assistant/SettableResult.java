package app.assistant;

/**
 * The state of a settable future as the atomic helpers change it: its value (null while pending),
 * the stack of listeners to run on completion and the stack of threads waiting in get().
 */
public class SettableResult {
    /**
     * Whether a cancellation keeps a CancellationException with the canceller's stack as its
     * cause; set by the system property guava.concurrent.generate_cancellation_cause.
     */
    public static final boolean GENERATE_CANCELLATION_CAUSES =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
