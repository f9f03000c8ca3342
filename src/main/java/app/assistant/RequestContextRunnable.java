/*
 * TracedRunnable that wraps a runnable and has a volatile TraceContext slot, null until set.
 */
package app.assistant;

public final class RequestContextRunnable extends TracedRunnable {
    public static final String __redex_internal_original_name = "ReqContextRunnable";
    public volatile TraceContext context;

    public RequestContextRunnable(Runnable runnable) {
        super(runnable);
    }
}
