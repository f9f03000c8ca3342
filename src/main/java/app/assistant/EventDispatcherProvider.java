/*
 * Hands out the one EventRegistry kept in EventRegistry.instance and creates it on first use.
 */
package app.assistant;

public final class EventDispatcherProvider {
    public EventDispatcherProvider() {
    }

    /**
     * Later calls return the stored registry, so all callers share it.
     */
    public final EventRegistry getDispatcher() {
        EventRegistry eventDispatcher = EventRegistry.instance;
        if (eventDispatcher == null) {
            eventDispatcher = new EventRegistry();
            EventRegistry.instance = eventDispatcher;
        }
        Preconditions2.checkNotNullResult(eventDispatcher);
        return eventDispatcher;
    }

    /**
     * Behaves like the no-argument constructor; the int is ignored.
     */
    public EventDispatcherProvider(int i) {
    }
}
