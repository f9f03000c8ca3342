package app.assistant;

/**
 * Lazy value computed by its initializer on the first getValue, under a lock, so concurrent first
 * calls run the initializer once. The initializer is dropped once it has produced the value. If it
 * throws, nothing is stored and the next getValue runs it again.
 */
public final class SynchronizedLazy<T> implements Lazy2<T> {
    private static final Object UNSET = new Object();

    private FloatSupplier initializer;
    private volatile Object value = UNSET;

    public SynchronizedLazy(final FloatSupplier initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        final Object current = value;
        if (current != UNSET) {
            return (T) current;
        }
        synchronized (this) {
            Object stored = value;
            if (stored == UNSET) {
                stored = initializer.invoke();
                value = stored;
                initializer = null;
            }
            return (T) stored;
        }
    }

    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
