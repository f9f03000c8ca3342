/*
 * Trace event handler whose decorateStatistics leaves the request stats unchanged; TraceConfig2
 * wraps it in a TraceHandlerHolder.
 */
package app.assistant;

import com.facebook.proxygen.RequestStats;
import com.facebook.proxygen.TraceEventHandler;

public final class TraceStatsHandler implements TraceEventHandler {
    public final TraceConfig2 owner;

    public TraceStatsHandler(final TraceConfig2 traceConfig) {
        this.owner = traceConfig;
    }

    @Override
    public final void decorateStatistics(RequestStats requestStats, long j) {
    }
}
