package app.assistant;

/**
 * Handles the device's events: AssistantSuspendLambda body 10 merges the two event flows that
 * holder's logger holder gives (a {@link StateFlows}) and hands each event to this handler.
 */
public class DeviceEventHandler {
    /** How long, in milliseconds, an event may take to be handled. */
    public static final long DEFAULT_TIMEOUT = 5000L;

    /** Where the handler's event flows come from. */
    public static final class Holder {
        public final LoggerHolder loggerHolder;

        public Holder(LoggerHolder loggerHolder) {
            this.loggerHolder = loggerHolder;
        }
    }

    public final Holder holder;

    public DeviceEventHandler(Holder holder) {
        this.holder = holder;
    }

    /**
     * The backoff delay (a Duration's long) at which automatic stream recreation gives up: 8 s,
     * so the attempts after 1, 2 and 4 s are the last (SwitchingContinuation kind 4).
     */
    public static final long RETRY_DELAY_LIMIT = DurationValues.of(kotlin.time.DurationUnit.SECONDS, 8);
    /** Recreation attempts since the stream was last ready. */
    public int retryCount;
    /** Gives the EventLogger that the stream's lifecycle events go to. */
    public ScopedProvider loggerSource;
    /** Gives the dispatcher that recreation runs on. */
    public ScopedProvider dispatcherSource;
    /** The scope recreation is launched in; set before a stream is made. */
    public kotlinx.coroutines.CoroutineScope scopeHolder;
}
