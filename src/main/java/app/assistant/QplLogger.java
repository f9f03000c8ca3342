package app.assistant;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.MarkerEditor;
import com.facebook.quicklog.QuickEventImpl;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerGKs;
import com.facebook.quicklog.healthcounters.data.HealthCounterKey;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's performance logger. A marker instance (marker id plus instance key) is kept as a
 * QuickEventImpl from start to end; points, annotations and tags go on it under its lock. The
 * listeners that want the marker (MarkerConfig.maskFor) hear of its start and end, and an ended
 * marker is handed to every processor, in priority order, on the executor (MarkerFinishTask).
 * Timestamps are milliseconds on the awake clock unless a unit is given; a negative timestamp
 * means now.
 */
public final class QplLogger implements QuickPerformanceLogger {
    public final AwakeTimeSinceBootClock clock;
    public final TimeSource timeSource;
    public final TaskExecutor2 executor;
    public final ExperimentGate debugFlags;
    /** Marker names, looked up only for debug output. */
    public final Lazy lazyValue;
    /** Metadata categories a marker's metadata mask can ask for; none are registered. */
    public final Lazy metadataCategories;
    public final MarkerListener[] listeners;
    /** Processors of ended markers, in ascending priority. */
    public final Prioritized[] prioritized;
    public final EventCounter counter;
    public final SamplingConfig samplingConfig;
    public final QuickPerformanceLoggerGKs gks;
    public final MarkersManager manager;
    public final ConfigHolder config;
    /** Told when an event leaves the running set; none by default. */
    public EventHooks hooks;

    public QplLogger(AwakeTimeSinceBootClock clock, TimeSource timeSource, TaskExecutor2 executor, ExperimentGate debugFlags, Lazy markerNames, MarkerListener[] listeners, Prioritized[] processors, EventCounter counter, SamplingConfig samplingConfig, QuickPerformanceLoggerGKs gks) {
        this.clock = clock;
        this.timeSource = timeSource;
        this.executor = executor;
        this.debugFlags = debugFlags;
        this.lazyValue = markerNames;
        this.metadataCategories = Collections::emptyList;
        this.listeners = listeners;
        this.prioritized = processors;
        this.counter = counter;
        this.samplingConfig = samplingConfig;
        this.gks = gks;
        manager = new MarkersManager(clock, new ListenerMap(), gks, null, counter);
        manager.providers = samplingConfig;
        config = new ConfigHolder();
        config.markerConfig = new CompositeHandler(counter, listeners);
    }

    public static ConfigHolder configOf(QplLogger qpl) {
        return qpl.config;
    }

    /** Notes, in debug output, that a send stage reached state on executor. */
    public static void recordStage(TaskExecutor2 executor, String stage, String state) {
        if (DebugFlags2.isEnabled()) {
            LoggerFacade.logDebugMessage("QuickPerformanceLoggerImpl", stage + " " + state + " on " + executor);
        }
    }

    /** Whether anything will read the event's details: a processor or a listener exists. */
    public static boolean shouldSample(QplLogger target, QuickEventImpl event) {
        return target.prioritized.length > 0 || target.listeners.length > 0;
    }

    private static long key(int markerId, int instanceKey) {
        return CommonUtils.packIntsAlt(instanceKey, markerId);
    }

    private long nanos(long timestamp, TimeUnit unit) {
        return timestamp < 0 ? TimeUnit.MILLISECONDS.toNanos(clock.now()) : unit.toNanos(timestamp);
    }

    private QuickEventImpl running(int markerId, int instanceKey) {
        return manager.eventCache.get(key(markerId, instanceKey));
    }

    private void notifyListeners(QuickEventImpl event, boolean start) {
        long mask = config.markerConfig.maskFor(event.mMarkerId, 0);
        for (int i = 0; i < listeners.length; i++) {
            if ((mask & (1L << i)) != 0) {
                if (start) {
                    listeners[i].onMarkerStart(event);
                } else {
                    listeners[i].onMarkerEnd(event);
                }
            }
        }
    }

    @Override
    public void markerStart(int markerId) {
        markerStartWithCancelPolicy(markerId, false, 0, -1L, TimeUnit.MILLISECONDS, null);
    }

    @Override
    public void markerStart(int markerId, int instanceKey) {
        markerStartWithCancelPolicy(markerId, false, instanceKey, -1L, TimeUnit.MILLISECONDS, null);
    }

    @Override
    public void markerStartWithCancelPolicy(int markerId, boolean cancelOnBackground, int instanceKey, long timestamp, TimeUnit unit) {
        markerStartWithCancelPolicy(markerId, cancelOnBackground, instanceKey, timestamp, unit, null);
    }

    /**
     * Starts the marker instance; one still running under the same key is dropped and replaced.
     * The join id and the background policy are not used by this logger.
     */
    @Override
    public void markerStartWithCancelPolicy(int markerId, boolean cancelOnBackground, int instanceKey, long timestamp, TimeUnit unit, String joinId) {
        QuickEventImpl event = new QuickEventImpl(markerId, instanceKey, nanos(timestamp, unit), timeSource.now());
        event.mStartMetadata = MarkersManager.collectMetadata(manager, event.mMetadataProviderMask);
        QuickEventImpl previous = manager.eventCache.events.map.put(key(markerId, instanceKey), event);
        if (previous != null) {
            counter.count(markerId, HealthCounterKey.Dropped);
        }
        counter.count(markerId, HealthCounterKey.Start);
        notifyListeners(event, true);
    }

    @Override
    public void markerPoint(int markerId, String name) {
        markerPoint(markerId, 0, name, null, -1L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name) {
        markerPoint(markerId, instanceKey, name, null, -1L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name, String data) {
        markerPoint(markerId, instanceKey, name, data, -1L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name, long timestamp, TimeUnit unit) {
        markerPoint(markerId, instanceKey, name, null, timestamp, unit);
    }

    /** A point of a running marker, timed from the marker's start; data goes under "data". */
    private void markerPoint(int markerId, int instanceKey, String name, String data, long timestamp, TimeUnit unit) {
        QuickEventImpl event = running(markerId, instanceKey);
        if (event == null) {
            return;
        }
        long at = nanos(timestamp, unit);
        TimedLock lock = TimedLock.acquire(event);
        try {
            EventBuffer points = event.mPoints;
            if (points == null) {
                points = new EventBuffer();
                event.mPoints = points;
            }
            if (points.size == points.capacity) {
                int capacity = points.capacity * 2;
                points.times = java.util.Arrays.copyOf(points.times, capacity);
                points.flags = java.util.Arrays.copyOf(points.flags, capacity);
                points.names = java.util.Arrays.copyOf(points.names, capacity);
                points.sections = java.util.Arrays.copyOf(points.sections, capacity);
                points.counts = java.util.Arrays.copyOf(points.counts, capacity);
                points.listeners = java.util.Arrays.copyOf(points.listeners, capacity);
                points.capacity = capacity;
            }
            PointData pointData = null;
            if (data != null) {
                pointData = new PointData();
                pointData.add("data", data);
            }
            int i = points.size;
            points.times[i] = at - event.mStartNanos;
            points.names[i] = name;
            points.sections[i] = pointData;
            points.size = i + 1;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void markerAnnotate(int markerId, String key, String value) {
        markerAnnotate(markerId, 0, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, String key, long value) {
        QuickEventImpl event = running(markerId, 0);
        if (event != null) {
            TimedLock lock = TimedLock.acquire(event);
            try {
                annotate(event, event.mAnnotations.putLong(key, value));
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, String value) {
        QuickEventImpl event = running(markerId, instanceKey);
        if (event != null) {
            MarkersManager.sendMetadataToTarget(this, event, key, value);
        }
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, boolean value) {
        QuickEventImpl event = running(markerId, instanceKey);
        if (event != null) {
            TimedLock lock = TimedLock.acquire(event);
            try {
                annotate(event, event.mAnnotations.putBoolean(key, value));
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, int value) {
        QuickEventImpl event = running(markerId, instanceKey);
        if (event != null) {
            TimedLock lock = TimedLock.acquire(event);
            try {
                annotate(event, event.mAnnotations.putInt(key, value));
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * An annotation was added at index: the event's cached key/value list is dropped so it is
     * rebuilt with the new entry. Called with the event's lock held.
     */
    public void annotate(QuickEventImpl event, int index) {
        event.mAnnotations.keyValueCache = null;
        event.mAnnotations.typesCache = null;
    }

    @Override
    public void markerEnd(int markerId, short actionId) {
        markerEnd(markerId, 0, actionId, -1L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerEnd(int markerId, int instanceKey, short actionId) {
        markerEnd(markerId, instanceKey, actionId, -1L, TimeUnit.MILLISECONDS);
    }

    /** Ends a running marker with actionId; a marker that is not running is ignored. */
    @Override
    public void markerEnd(int markerId, int instanceKey, short actionId, long timestamp, TimeUnit unit) {
        long at = nanos(timestamp, unit);
        QuickEventImpl event = manager.removeEvent(this, TimeUnit.NANOSECONDS, markerId, instanceKey, at);
        if (event == null) {
            return;
        }
        Prioritized processor = prioritized.length > 0 ? prioritized[prioritized.length - 1] : null;
        manager.stopEvent(processor, this, event, null, TimeUnit.NANOSECONDS, actionId, 1, at, true);
    }

    /**
     * The event has ended with result (its action): the listeners that want it hear of it, and it
     * is sent to the processors on the executor.
     */
    public void onStop(QuickEventImpl event, int result) {
        counter.count(event.mMarkerId, HealthCounterKey.End);
        notifyListeners(event, false);
        if (prioritized.length > 0) {
            counter.count(event.mMarkerId, HealthCounterKey.Sampled);
            executor.execute(new MarkerFinishTask(event, this, SettableFuture.create()));
        }
    }

    @Override
    public boolean isMarkerOn(int markerId, int instanceKey) {
        return running(markerId, instanceKey) != null;
    }

    /** Annotations collected by the editor go on the marker, together, at markerEditingCompleted. */
    @Override
    public MarkerEditor withMarker(int markerId, int instanceKey) {
        List<Object[]> pending = new ArrayList<>();
        return new MarkerEditor() {
            @Override
            public MarkerEditor annotate(String key, String value) {
                pending.add(new Object[] {key, value});
                return this;
            }

            @Override
            public MarkerEditor annotate(String key, long value) {
                pending.add(new Object[] {key, value});
                return this;
            }

            @Override
            public MarkerEditor annotate(String key, int value) {
                pending.add(new Object[] {key, value});
                return this;
            }

            @Override
            public MarkerEditor annotate(String key, boolean value) {
                pending.add(new Object[] {key, value});
                return this;
            }

            @Override
            public void markerEditingCompleted() {
                QuickEventImpl event = running(markerId, instanceKey);
                if (event == null) {
                    return;
                }
                TimedLock lock = TimedLock.acquire(event);
                try {
                    for (Object[] entry : pending) {
                        String key = (String) entry[0];
                        Object value = entry[1];
                        int index;
                        if (value instanceof Long) {
                            index = event.mAnnotations.putLong(key, (Long) value);
                        } else if (value instanceof Integer) {
                            index = event.mAnnotations.putInt(key, (Integer) value);
                        } else if (value instanceof Boolean) {
                            index = event.mAnnotations.putBoolean(key, (Boolean) value);
                        } else {
                            index = event.mAnnotations.putString(key, (String) value);
                        }
                        QplLogger.this.annotate(event, index);
                    }
                } finally {
                    lock.unlock();
                }
            }
        };
    }

    @Override
    public long currentMonotonicTimestamp() {
        return clock.now();
    }
}
