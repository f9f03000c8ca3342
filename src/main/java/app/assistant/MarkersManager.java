/*
 * Tracks live performance-marker events and builds per-provider metadata for them when they start,
 * stop or are removed. Events live in an EventCache keyed by a long packed from instance id and
 * marker id. Every method that changes an event does so under the event's TimedLock. Metadata
 * providers are chosen by ANDing an event's provider bitmask with the ids in the `providers`
 * config and checking each match against the logger's gate config. While `providers` is null, the
 * metadata methods return early with null or do nothing.
 */
package app.assistant;

import android.util.SparseArray;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.debug.tracer.Tracer;
import com.facebook.quicklog.QuickEventImpl;
import com.facebook.quicklog.QuickPerformanceLoggerGKs;
import com.facebook.systrace.Systrace;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class MarkersManager {
  public final AwakeTimeSinceBootClock clock;
  public final EventCache eventCache;
  public final QuickPerformanceLoggerGKs perfLogger;
  public final MarkerListener eventListener;
  public final EventCounter reporter;

  public final AtomicReference eventRef = new AtomicReference<>();

  /**
   * Provider table; its `providers` array is indexed directly by provider id, so it must be longer
   * than the largest id in `ids`.
   */
  public SamplingConfig providers;

  public MarkersManager(AwakeTimeSinceBootClock clock, ListenerMap listeners, QuickPerformanceLoggerGKs perfLogger, MarkerListener eventListener, EventCounter reporter) {
    this.clock = clock;
    this.perfLogger = perfLogger;
    this.eventListener = eventListener;
    this.reporter = reporter;
    this.eventCache = new EventCache(listeners);
  }

  /**
   * Returns null rather than an empty array when nothing matches. For example, mask 0b101 with ids
   * {1,2,3} checks providers 1 and 3 only, and adds each one whose handler matches the gate.
   */
  public static SparseArray collectMetadata(MarkersManager manager, long providersMetadata) {
    SamplingConfig config = manager.providers;
    SparseArray metadata = null;
    if (config == null || providersMetadata == 0) {
      return metadata;
    }

    final QuickPerformanceLoggerGKs logger = manager.perfLogger;
    final GateConfig gate = logger == null ? null : logger.getGateConfigOrNull();
    int[] providers = config.ids;
    for (int provider : providers) {
      // Provider ids are 1-based bit positions in the mask.
      if ((providersMetadata & (1L << (provider - 1))) != 0 && gate != null) {
        QplHandler providerView = config.providers[provider];
        if (providerView == null) {
          // A mask bit whose id has no handler is an error, not a skip.
          throw Exceptions.create("Unknown provider with id = ", provider);
        }
        if (providerView.matches(gate)) {
          if (metadata == null) {
            metadata = new SparseArray(0);
          }
          metadata.put(providerView.getId(), providerView.getMetadata());
        }
      }
    }

    return metadata;
  }

  /**
   * Uses the same selection as collectMetadata, so an unknown provider id throws here as well.
   */
  public static void notifyProviders(MarkersManager manager, SparseArray data, long providersMetadata) {
    SamplingConfig config = manager.providers;
    if (config == null || providersMetadata == 0) {
      return;
    }

    QuickPerformanceLoggerGKs logger = manager.perfLogger;
    GateConfig gate = logger == null ? null : logger.getGateConfigOrNull();
    int[] providers = config.ids;
    for (int provider : providers) {
      if ((providersMetadata & (1L << (provider - 1))) != 0 && gate != null) {
        QplHandler providerView = config.providers[provider];
        if (providerView == null) {
          throw Exceptions.create("Unknown provider with id = ", provider);
        }
        if (providerView.matches(gate)) {
          int id = providerView.getId();
          if (data != null) {
            data.get(id);
          }
        }
      }
    }
  }

  /**
   * The finally block releases the event lock even when annotate throws.
   */
  public static final void sendMetadataToTarget(QplLogger target, QuickEventImpl event, String key, String value) {
    TimedLock lock = TimedLock.acquire(event);
    try {
      target.annotate(event, event.mAnnotations.addString(key, value));
    } finally {
      lock.unlock();
    }
  }

  /**
   * Example: nowMs 5000 and start 1,000,000,000 ns give 4000 ms; a last point at 1,500,000,000 ns
   * leaves 2500, which is timed out only if mTimeoutMs is below 2500.
   */
  public static boolean isTimedOut(QuickEventImpl event, long nowMs) {
    TimeUnit unit = TimeUnit.NANOSECONDS;
    long elapsedMs = nowMs - unit.toMillis(event.mStartNanos);
    EventBuffer points = event.mPoints;
    if (points != null) {
      int size = points.size;
      if (size > 0) {
        // Only the final buffer entry, at index size - 1, is subtracted; an absent or empty buffer
        // leaves the full elapsed time.
        elapsedMs -= unit.toMillis(points.times[size - 1]);
      }
    }
    // The comparison is strict, so an elapsed time equal to the timeout does not count as timed
    // out.
    return elapsedMs > event.mTimeoutMs;
  }

  public final int stopEvent(
    Prioritized processor,
    QplLogger target,
    QuickEventImpl event,
    String eventName,
    TimeUnit unit,
    int markerId,
    int stopDataMode,
    long timestamp,
    boolean includeMetadata
  ) {
    boolean force = false;
    SparseArray metadata;
    int eventResult;
    long nanosNow;
    long stopNano;
    long startNano;
    long providersMask;

    TimedLock lock = TimedLock.acquire(event);
    {
      try {
        stopNano = unit.toNanos(timestamp);
        startNano = event.mStartNanos;
        // Despite its name this is the duration. A timestamp of 3 in MILLISECONDS with a start of
        // 1,000,000 ns gives 2,000,000 ns.
        nanosNow = stopNano - startNano;
        providersMask = event.mMetadataProviderMask;
        // The -1 is only a placeholder; on this path the real result is set at the second
        // recordEnd call.
        if (providersMask != 0 && stopDataMode != 0) {
          force = true;
          eventResult = -1;
        } else {
          eventResult = event.recordEnd(processor, null, eventName, TimeUnit.NANOSECONDS, markerId, nanosNow, includeMetadata);
          target.onStop(event, eventResult);
        }
      } finally {
        lock.unlock();
      }
    }

    // Provider snapshots are taken outside the lock, then the event is finished under it.
    if (force) {
      // Snapshots are built after the first unlock, so provider code never runs while the event is
      // locked.
      metadata = getStopMetadata(providersMask);
      lock.lock();
      try {
        eventResult = event.recordEnd(processor, metadata, eventName, TimeUnit.NANOSECONDS, markerId, nanosNow, includeMetadata);
        target.onStop(event, eventResult);
      } finally {
        lock.unlock();
      }
    }
    return eventResult;
  }

  public final QuickEventImpl removeEvent(QplLogger target, TimeUnit unit, int markerId, int instanceId, long timestamp) {
    long key = CommonUtils.packIntsAlt(instanceId, markerId);

    // The entry is removed from the map before the event is locked, so later lookups no longer
    // find it; an unknown key returns null.
    QuickEventImpl event = (QuickEventImpl) eventCache.events.map.remove(Long.valueOf(key));
    if (event == null) {
      return event;
    }

    TimedLock lock = TimedLock.acquire(event);
    try {
      event.mDurationNanos = unit.toNanos(timestamp) - event.mStartNanos;
      SparseArray data = event.mStartMetadata;
      if (data != null) {
        notifyProviders(this, data, event.mMetadataProviderMask);
      }
      event.mDurationNanos = unit.toNanos(timestamp) - event.mStartNanos;
      EventHooks hooks = target.hooks;
      if (hooks != null) {
        // Hooks run while the event lock is still held.
        EventHooks.dispatch(event, hooks, 4, -1);
      }
    } finally {
      lock.unlock();
    }
    return event;
  }

  /**
   * Unlike collectMetadata, this returns an empty SparseArray when no provider matches, and null
   * only when there is no config or the mask is zero. The gate config is fetched again for every
   * provider id.
   */
  public final SparseArray getStopMetadata(long providersMetadata) {
    // Tracing state is read once, so each beginSection is paired with an endSection even if
    // tracing changes during the loop.
    final boolean tracing = Systrace.isTracing(32L);
    SamplingConfig config = this.providers;
    if (config == null || providersMetadata == 0) {
      return null;
    }

    if (tracing) {
      Tracer.beginSection("MarkersManager.getStopMetadata.buildStopData");
    }
    try {
      SparseArray metadata = new SparseArray(0);
      final int[] providers = config.ids;

      for (int providerId : providers) {
        final QuickPerformanceLoggerGKs logger = perfLogger;
        final GateConfig mp = logger == null ? null : logger.getGateConfigOrNull();
        if ((providersMetadata & (1L << (providerId - 1))) != 0 && mp != null) {
          QplHandler provider = config.providers[providerId];
          if (provider == null) {
            throw Exceptions.create("Unknown provider with id = ", providerId);
          }
          if (provider.matches(mp)) {
            int id = provider.getId();
            if (tracing) {
              Tracer.beginSection(CommonUtils.concatWith(
                "MarkersManager.getStopMetadata.providerSnapshot.",
                provider.getName(), StringUtils.newBuilder()));
            }

            try {
              metadata.put(id, provider.getSnapshot());
            } finally {
              if (tracing) {
                Tracer.endSection();
              }
            }
          }
        }
      }

      return metadata;
    } finally {
      if (tracing) {
        Tracer.endSection();
      }
    }
  }

  /**
   * Does nothing when the key is not cached for this target or the cached event is null. The tag
   * is added only if the event is sampled.
   */
  public final void addAnnotation(QplLogger target, String value, int markerId, int instanceId) {
    long key = CommonUtils.packIntsAlt(instanceId, markerId);
    EventCache cache = eventCache;
    if (cache.contains(target, key)) {
      QuickEventImpl event = cache.get(key);
      if (event != null) {
        TimedLock lock;
        try {
          lock = TimedLock.acquire(event);
          if (QplLogger.shouldSample(target, event)) {
            event.mTags.add(value);
          }
        } catch (Throwable exception) {
          // On any throw, the event's lock is released through mLock before the exception is
          // rethrown; the normal path unlocks at the line after the catch.
          event.mLock.unlock();
          throw exception;
        }
        lock.unlock();
      }
    }
  }
}
