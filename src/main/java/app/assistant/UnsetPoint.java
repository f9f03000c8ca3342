/*
 * TraceContext that carries no data: sequences and times report -1, flags 0 and the tag an empty
 * string. It has no timestamp, is enabled for no flag, and matches no section; close does nothing.
 * INSTANCE is the shared copy.
 */
package app.assistant;

public final class UnsetPoint implements TraceContext {
    public static final TraceContext INSTANCE;

    static {
        TraceContext traceContext;
        traceContext = new UnsetPoint(0);
        INSTANCE = traceContext;
    }

    public UnsetPoint() {
    }

    public UnsetPoint(final int i) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getParentStartTime() {
        return -1L;
    }

    @Override
    public final int getFlags() {
        return 0;
    }

    @Override
    public final int getParentSequence() {
        return -1;
    }

    @Override
    public final long getStartTime() {
        return -1L;
    }

    @Override
    public final String getTag() {
        return "";
    }

    @Override
    public final int getSequence() {
        return -1;
    }

    @Override
    public final boolean hasTimestamp() {
        return false;
    }

    @Override
    public final boolean isEnabledFor(final int n) {
        return false;
    }

    @Override
    public final boolean isSameSection(final TraceContext obj) {
        // Returns false even when passed itself.
        return false;
    }

}
