package app.assistant;

import java.util.function.Consumer;

/** An observer of the app's events: each event is handed to delegate. */
public final class ObserverWrapper {
    public final Consumer delegate;

    public ObserverWrapper(Consumer delegate) {
        this.delegate = delegate;
    }
}
