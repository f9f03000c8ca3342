package app.assistant;

import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;

/**
 * The smart keyboard's session telemetry: the events counted since the session started (in the
 * order first seen) and whether a session has started. Readers and writers that need several steps
 * as one hold this instance's lock.
 */
public final class Telemetry {
    public static final Telemetry instance = new Telemetry();
    public static final Telemetry INSTANCE = instance;

    public final Multiset<TelemetryEvent> events = LinkedHashMultiset.create();
    public boolean started;

    /** Counts one more event. */
    public synchronized void record(TelemetryEvent event) {
        events.add(event);
    }

    /** Same as record. */
    public void log(TelemetryEvent event) {
        record(event);
    }
}
