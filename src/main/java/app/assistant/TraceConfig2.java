/*
 * Builds and links the tracing parts, giving each a reference back to this config.
 */
package app.assistant;

public final class TraceConfig2 {
    public TraceRegistry registry;
    public Lazy sampler;
    public TraceHandlerHolder handlerHolder;

    public TraceConfig2() {
        // Each part receives this before the constructor ends, so fields assigned later are still
        // null at that moment.
        NeverSampledPolicy neverSampledPolicy = new NeverSampledPolicy(this);
        this.sampler = new ContextInfoProvider(this, 0, neverSampledPolicy);
        TraceStatsHandler traceStatsHandler = new TraceStatsHandler(this);
        this.handlerHolder = new TraceHandlerHolder(this, traceStatsHandler);
        this.registry = new TraceRegistry(this);
    }
}
