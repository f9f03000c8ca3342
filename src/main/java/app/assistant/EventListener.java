package app.assistant;

/**
 * A subscriber of the message bus: receives each posted message of the type it subscribed to,
 * together with the source that delivered it.
 */
public interface EventListener {
    void onEvent(EventSource2 source, ArgsSerializable args);
}
