package app.assistant;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers of the app's events (the features that start, say): every registered observer gets
 * every event posted after it registered, in the order they registered.
 */
public final class Observers {
    private static final CopyOnWriteArrayList<ObserverWrapper> registered = new CopyOnWriteArrayList<>();

    private Observers() {
    }

    public static void register(ObserverWrapper observer) {
        registered.add(observer);
    }

    public static void unregister(ObserverWrapper observer) {
        registered.remove(observer);
    }

    /** Hands event to every registered observer. */
    public static void post(Object event) {
        for (ObserverWrapper observer : registered) {
            observer.delegate.accept(event);
        }
    }
}
