package app.assistant;

import java.io.InterruptedIOException;
import java.io.UncheckedIOException;

/**
 * A time limit on reads and writes: how many nanoseconds are left before it is reached
 * (Long.MAX_VALUE for none). NONE is never reached. As with the other stream types here, a reached
 * limit surfaces as java.io.UncheckedIOException.
 */
public interface Timeout {
    Timeout NONE = () -> Long.MAX_VALUE;

    long remainingNanos();

    /** Drops this limit's deadline, where it can; a fixed deadline stays as it is. */
    default Timeout clearDeadline() {
        return this;
    }

    /** Throws when the calling thread was interrupted or the limit has been reached. */
    default void throwIfReached() {
        if (Thread.currentThread().isInterrupted()) {
            throw new UncheckedIOException(new InterruptedIOException("interrupted"));
        }
        if (remainingNanos() <= 0) {
            throw new UncheckedIOException(new InterruptedIOException("deadline reached"));
        }
    }
}
