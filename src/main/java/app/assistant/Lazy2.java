package app.assistant;

/**
 * A value made on first use: Kotlin's Lazy (getValue, isInitialized), so it can be handed to
 * Kotlin code and used there as a delegate. The static helpers give the device settings client and
 * the initialized test that the callers use.
 */
public interface Lazy2<T> extends kotlin.Lazy<T> {

    /** Whether the value has been made. */
    static boolean isInitialized(Lazy2 lazy) {
        return lazy.isInitialized();
    }

    /** The given Kotlin Lazy as a Lazy2 (itself when it is one). */
    static <T> Lazy2<T> of(kotlin.Lazy<T> lazy) {
        if (lazy instanceof Lazy2) {
            return (Lazy2<T>) lazy;
        }
        return new Lazy2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }

    /** A client of the device settings (ActionContextBuilder). */
    static ActionContextBuilder get() {
        return new ActionContextBuilder();
    }

    static ActionContextBuilder newBuilder() {
        return get();
    }

    static ActionContextBuilder createDefault() {
        return get();
    }

    static ActionContextBuilder instance() {
        return get();
    }

    /** Whether a lazily read flag is true. */
    static boolean isEnabled(Lazy2 lazy) {
        return Boolean.TRUE.equals(lazy.getValue());
    }
}
