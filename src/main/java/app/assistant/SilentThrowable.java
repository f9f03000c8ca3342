package app.assistant;

/** A throwable that records no stack trace (ErrorResult.NULL_RESULT wraps one instead of null). */
public final class SilentThrowable extends Throwable {
    public SilentThrowable() {
        super(null, null, false, false);
    }
}
