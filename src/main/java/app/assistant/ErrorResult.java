/*
 * Wraps a Throwable as an error result; NULL_RESULT is a shared instance built around a
 * SilentThrowable at class load.
 */
package app.assistant;

public final class ErrorResult {
    public static final ErrorResult NULL_RESULT;

    public final Throwable throwable;

    static {
        ErrorResult errorResult;
        final SilentThrowable throwable = new SilentThrowable();
        errorResult = new ErrorResult(throwable);
        NULL_RESULT = errorResult;
    }

    public ErrorResult(final Throwable throwable) {
        final boolean enabled = ConfigFlags.enabled;
        this.throwable = throwable;
    }
}
