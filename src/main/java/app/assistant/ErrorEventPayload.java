/*
 * Holds the error logger that logEvent hands to telemetry so the event can be filled from it.
 */
package app.assistant;

public final class ErrorEventPayload {
    public final Object payload;

    public ErrorEventPayload(Object payload) {
        this.payload = payload;
    }
}
