package app.assistant;

/** Makes client (telemetry) events. */
public final class TraceEventFactory {
    private TraceEventFactory() {
    }

    public static Client create(Object source, String eventName) {
        return new Client(eventName, source);
    }
}
