package app.assistant;

/** Why a stream could not be made: whether making it again may help, and the failure's message. */
public final class StreamFailure {
    public final boolean retryable;
    public final String reason;

    public StreamFailure(boolean retryable, String reason) {
        this.retryable = retryable;
        this.reason = reason;
    }
}
