package app.assistant;

import kotlin.jvm.functions.Function0;

/** A value read anew on each animation frame: value holds what source gave last. */
public final class ValueTracker {
    public final Function0 source;
    public Object value;

    public ValueTracker(Function0 source) {
        this.source = source;
    }

    public static Object readValue(ValueTracker tracker) {
        return tracker.source.invoke();
    }
}
