/*
 * Records a key, a start time from System.nanoTime, and a deadline equal to that start plus the
 * timeout.
 */
package app.assistant;

public final class TimedEntry {
    public final Object key;
    public long startNanos;
    public final long deadlineNanos;


    public TimedEntry(final Object key, final long timeoutNanos) {
        this.key = key;
        deadlineNanos = (startNanos = System.nanoTime()) + timeoutNanos;
    }
}
