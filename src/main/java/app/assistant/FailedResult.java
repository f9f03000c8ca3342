/*
 * Holds a Throwable for a failed result; CANCELLED and NULL_SENTINEL are distinct instances with
 * null throwables when ConfigFlags.enabled is false at class load, and null otherwise.
 */
package app.assistant;

public final class FailedResult {
    public static final FailedResult CANCELLED;

    public static final FailedResult NULL_SENTINEL;
    public final Throwable throwable;

    static {
        if (!ConfigFlags.enabled) {
            CANCELLED = new FailedResult(null);
            NULL_SENTINEL = new FailedResult(null);
        } else {
            CANCELLED = null;
            NULL_SENTINEL = null;
        }
    }

    public FailedResult(final Throwable throwable) {
        this.throwable = throwable;
    }
}
