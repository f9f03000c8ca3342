/*
 * Holds only a reference to its owning TraceConfig2.
 */
package app.assistant;

public final class TraceRegistry {
    public final TraceConfig2 owner;

    public TraceRegistry(final TraceConfig2 traceConfig) {
        this.owner = traceConfig;
    }
}
