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
}
