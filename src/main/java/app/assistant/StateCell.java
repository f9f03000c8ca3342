package app.assistant;

/**
 * A value read on the main thread and posted from any thread (a LiveData). A post puts the value in
 * {@link #value} under {@link #lock}; {@link #listenerTask}, run on the main thread, moves it to the
 * current value. Posts made before the task runs only replace the pending value.
 */
public class StateCell {
    /** Marks {@link #value} as holding no pending post. */
    public static final Object NULL_SENTINEL = new Object();
    public final Object lock = new Object();
    /** The value posted but not yet made current, or {@link #NULL_SENTINEL}. */
    public volatile Object value = NULL_SENTINEL;
    private volatile Object current;
    /** Takes the pending value and makes it current. */
    public final Runnable listenerTask = () -> {
        Object pending;
        synchronized (lock) {
            pending = value;
            value = NULL_SENTINEL;
        }
        current = pending;
    };

    /** The current value: the last one the listener task took, or null before any. */
    public Object getValue() {
        return current;
    }
}
