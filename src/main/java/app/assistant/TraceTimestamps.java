package app.assistant;

/**
 * Timestamps for trace events. The trace clock is CLOCK_MONOTONIC, the clock the logger's
 * markers are timed on (uptime), so nanoseconds carry over unchanged.
 */
public final class TraceTimestamps {
    private TraceTimestamps() {
    }

    public static long fromNanos(long nanos) {
        return nanos;
    }
}
