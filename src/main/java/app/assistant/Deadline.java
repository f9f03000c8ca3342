/*
 * Reports how many nanoseconds remain until a System.nanoTime-based deadline, clamping past
 * deadlines to zero, or Long.MAX_VALUE when infinite is set.
 */
package app.assistant;

public final class Deadline implements Timeout {
    public long deadlineNanos;
    public boolean infinite;

    public Deadline() {
    }

    @Override // X.Timeout
    public final long remainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }

    public Deadline(int i) {
    }
}
