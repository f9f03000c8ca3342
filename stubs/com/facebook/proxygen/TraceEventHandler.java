/* Stand-in for the HTTP stack's trace event handler (com.facebook.proxygen.TraceEventHandler): it may add its own figures to a request's statistics. */
package com.facebook.proxygen;

public interface TraceEventHandler {
    /** Called once per request with its statistics and the request's id. */
    void decorateStatistics(RequestStats requestStats, long requestId);
}
