package app.assistant;

/**
 * Keeps one final EventTypeA target, fixed for the life of the instance.
 */
public final class Forwarder implements EventSink {

    public final EventTypeA target;

    public Forwarder(EventTypeA target) {
        this.target = target;
    }
}
