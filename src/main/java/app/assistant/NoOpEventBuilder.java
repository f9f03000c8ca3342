/*
 * Provides an EventBuilder that ignores every argument it is given. The setters and every annotate
 * overload return the same instance, so chained calls still work. isSampled always answers false,
 * and report does nothing. Callers can use the shared instance wherever a builder is required but
 * nothing should be recorded.
 */
package app.assistant;

import com.facebook.quicklog.EventBuilder;

// No-op EventBuilder that performs no annotations or reports.
public final class NoOpEventBuilder implements EventBuilder {
    /**
     * The int argument is ignored, just as in the no-argument constructor. Both build identical
     * stateless objects, so one shared instance suffices.
     */
    public static final NoOpEventBuilder INSTANCE = new NoOpEventBuilder(0);
    /**
     * Typed as the interface but pointing at INSTANCE, so both names give the same object.
     */
    public static final EventBuilder DEFAULT_BUILDER = INSTANCE;

    public NoOpEventBuilder() {
    }

    public NoOpEventBuilder(int i) {
    }

    /**
     * Returning this instead of a new builder lets setLevel, setActionId and annotate calls chain
     * without allocating anything.
     */
    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder setLevel(int level) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder setActionId(short action) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, boolean value) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, int value) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, long value) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, double value) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, String value) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, boolean[] values) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, int[] values) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, long[] values) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, double[] values) {
        return this;
    }

    @Override // com.facebook.quicklog.EventBuilder
    public final EventBuilder annotate(String key, String[] values) {
        return this;
    }

    /**
     * A caller that checks this before annotating will skip that work.
     */
    @Override // com.facebook.quicklog.EventBuilder
    public final boolean isSampled() {
        return false;
    }

    /**
     * Nothing set earlier was kept, so there is nothing to send.
     */
    @Override // com.facebook.quicklog.EventBuilder
    public final void report() {
    }
}
