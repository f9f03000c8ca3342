package app.assistant;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.QuickPerformanceLoggerGKs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects what a performance logger is made of (clocks, executor, debug gate, listeners,
 * processors, metadata providers, gatekeepers) and builds the logger.
 */
public final class QplInstanceBuilder {
    public final AwakeTimeSinceBootClock clock;
    public final TimeSource timeSource;
    public final TaskExecutor2 executor;
    public final ExperimentGate debugFlags;
    public final IndexedLongSource configValues;
    public final Marker3 markerNames;
    public final EventCounter eventCounter;
    public final Lazy contextInfo;

    public final List<MarkerListener> listeners = new ArrayList<>();
    public final List<Prioritized> processors = new ArrayList<>();
    public final List<QplHandler> handlers = new ArrayList<>();
    public QuickPerformanceLoggerGKs gatekeepers;

    public QplInstanceBuilder(AwakeTimeSinceBootClock clock, TimeSource timeSource, TaskExecutor2 executor, ExperimentGate debugFlags, IndexedLongSource configValues, Marker3 markerNames, EventCounter eventCounter, Lazy contextInfo) {
        this.clock = clock;
        this.timeSource = timeSource;
        this.executor = executor;
        this.debugFlags = debugFlags;
        this.configValues = configValues;
        this.markerNames = markerNames;
        this.eventCounter = eventCounter;
        this.contextInfo = contextInfo;
    }

    /**
     * The logger: null listeners are left out, processors run in ascending priority (so the event
     * writer, at Integer.MAX_VALUE, comes last), and the providers form its sampling config (none
     * when no provider is registered).
     */
    public QplLogger build() {
        List<MarkerListener> presentListeners = new ArrayList<>();
        for (MarkerListener listener : listeners) {
            if (listener != null) {
                presentListeners.add(listener);
            }
        }
        List<Prioritized> sorted = new ArrayList<>(processors);
        Collections.sort(sorted, Prioritized.COMPARATOR);
        SamplingConfig samplingConfig = handlers.isEmpty() ? null : new SamplingConfig(handlers);
        return new QplLogger(
                clock,
                timeSource,
                executor,
                debugFlags,
                new SerializerWrapper(markerNames, 0),
                presentListeners.toArray(new MarkerListener[0]),
                sorted.toArray(new Prioritized[0]),
                eventCounter,
                samplingConfig,
                gatekeepers);
    }
}
