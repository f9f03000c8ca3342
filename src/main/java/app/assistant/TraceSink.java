package app.assistant;

/**
 * Receives the begin and end of trace sections (Tracer2.listener). Sinks whose level is NONE get
 * no callbacks from CompositeTraceListener.
 */
public interface TraceSink {
    TraceDetail getLevel();

    void onSectionBegin(TraceContext context);

    void onSectionEnd(TraceContext context);
}
