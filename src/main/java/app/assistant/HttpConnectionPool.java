package app.assistant;

import java.util.concurrent.TimeUnit;

/**
 * How many idle connections a client keeps and for how long. The connections themselves are kept
 * by the platform's HttpURLConnection, which reuses them per host.
 */
public final class HttpConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;

    public HttpConnectionPool() {
        this(5, 5, TimeUnit.MINUTES);
    }

    public HttpConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        if (keepAliveDuration <= 0) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        }
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }
}
