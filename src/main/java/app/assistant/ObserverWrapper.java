package app.assistant;

import java.util.function.Consumer;

/** Passes every value a flow emits to the consumer it wraps. */
public final class ObserverWrapper {
    public final Consumer<Object> delegate;

    @SuppressWarnings("unchecked")
    public ObserverWrapper(Consumer<?> delegate) {
        this.delegate = (Consumer<Object>) delegate;
    }
}
