package app.assistant;

import java.io.IOException;

/**
 * One prepared HTTP request that runs once: now (execute) or in the background (enqueue, which
 * reports to an HttpCallback). cancel stops it, also while it runs.
 */
public interface PendingCall {
    Request2 request();

    Response execute() throws IOException;

    void enqueue(HttpCallback callback);

    void cancel();

    boolean isCanceled();
}
