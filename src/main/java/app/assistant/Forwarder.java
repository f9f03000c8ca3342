package app.assistant;

/**
 * The release of a press (Compose's PressInteraction.Release): target is the press it ends, fixed
 * for the life of the instance. It is an interaction, not an analytics sink.
 */
public final class Forwarder {

    public final EventTypeA target;

    public Forwarder(EventTypeA target) {
        this.target = target;
    }
}
