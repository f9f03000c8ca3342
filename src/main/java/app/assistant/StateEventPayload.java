/*
 * Holds the state logger that logEvent hands to telemetry so the event can be filled from it.
 */
package app.assistant;

public final class StateEventPayload {
    public final Object payload;

    public StateEventPayload(Object payload) {
        this.payload = payload;
    }
}
