package app.assistant;

/** The pending bring-into-view requests of a container, outermost bounds first. */
public final class RequestQueue {
    public final RequestList list = new RequestList();
}
