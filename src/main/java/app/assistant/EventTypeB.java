package app.assistant;

/** A press that was cancelled rather than released (Compose's PressInteraction.Cancel). */
public final class EventTypeB {
    /** The press this cancels. */
    public final EventTypeA press;

    public EventTypeB(EventTypeA press) {
        this.press = press;
    }
}
