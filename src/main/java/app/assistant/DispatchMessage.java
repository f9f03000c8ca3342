/*
 * Wraps a callback snapshot as the object carried by the message sent to the dispatch handler.
 */
package app.assistant;

public final class DispatchMessage {
    public final CallbackSnapshot payload;

    public DispatchMessage(CallbackSnapshot payload) {
        this.payload = payload;
    }
}
