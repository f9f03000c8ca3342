/*
 * Mutable holder for a sampler, a registry and a trace handler.
 */
package app.assistant;

public final class TraceHandlerContainer {
    public Lazy requestSampler;
    public TraceRegistry handlerHolder;
    public TraceHandlerHolder traceHandler;
}
