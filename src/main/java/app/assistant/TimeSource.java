package app.assistant;

/**
 * Wall-clock time for the logger's event timestamps.
 */
public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();

    private TimeSource() {
    }

    /** Milliseconds since the epoch. */
    public long now() {
        return System.currentTimeMillis();
    }
}
