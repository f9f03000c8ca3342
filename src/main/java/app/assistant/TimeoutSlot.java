package app.assistant;

/**
 * A timeout that forwards to a delegate, which its owner can swap (for Timeout.NONE, when the
 * stream it guards is done).
 */
public final class TimeoutSlot implements Timeout {
    public Timeout delegate;

    @Override
    public long remainingNanos() {
        return delegate.remainingNanos();
    }

    @Override
    public Timeout clearDeadline() {
        delegate = delegate.clearDeadline();
        return this;
    }

    @Override
    public void throwIfReached() {
        delegate.throwIfReached();
    }
}
