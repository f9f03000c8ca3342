package app.assistant;

/** Asks its responder (the enclosing scrollable container) to bring a child into view. */
public final class ViewRequester {
    public final Responder responder;

    public ViewRequester(Responder responder) {
        this.responder = responder;
    }
}
