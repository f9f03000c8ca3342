/*
 * Pairs a trace event handler with the TraceConfig2 that created it.
 */
package app.assistant;

import com.facebook.proxygen.TraceEventHandler;

public final class TraceHandlerHolder {
    public final TraceEventHandler handler;
    public final TraceConfig2 owner;

    public TraceHandlerHolder(final TraceConfig2 traceConfig, final TraceEventHandler traceEventHandler) {
        this.owner = traceConfig;
        this.handler = traceEventHandler;
    }
}
