package app.assistant;

/** A press on a component, at pressPosition (packed x and y) (Compose's PressInteraction.Press). */
public final class EventTypeA {
    public final long pressPosition;

    public EventTypeA(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
