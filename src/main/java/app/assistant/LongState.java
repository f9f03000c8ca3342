package app.assistant;

/** A long value that starts at the given value. */
public final class LongState {
    public long value;

    public LongState(long value) {
        this.value = value;
    }
}
