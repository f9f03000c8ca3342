package app.assistant;

/** Base of the adapters that hand a request's events to a ResponseCallback (ListenerAdapter_CS). */
public abstract class ListenerAdapter {
    protected ListenerAdapter() {
    }
}
