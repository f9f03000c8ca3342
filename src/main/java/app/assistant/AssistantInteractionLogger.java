/*
 * Times assistant interactions as instances of one QuickPerformanceLogger marker, keyed by an
 * interaction string that markerIdFor turns into an instance id. startInteraction opens the
 * marker, first cancelling one still open for the same instance. It then arms a one-hour timeout
 * task on a single-thread scheduler and annotates start details. cancelInteraction annotates the
 * reason, ends the marker and cancels that timeout. timeoutFutures holds at most one pending
 * timeout per key. endMarker ends a marker at a given timestamp and action without touching that
 * map.
 */
package app.assistant;

import android.os.Build;
import android.os.SystemClock;

import com.facebook.assistant.clientplatform.logger.assistantfederatedanalyticslogger.AssistantFederatedAnalyticsLogger;
import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssistantInteractionLogger extends BaseMarkerLogger {
  public static final List blockedStages = ValueHelpers.newArrayList();
  public final AtomicBoolean active = CommonHelpers.newFalseFlag();
  /**
   * One thread runs every scheduled timeout task, so timeouts for different keys fire one after
   * another, never in parallel.
   */
  public final ScheduledExecutorService timeoutExecutor = Executors.newSingleThreadScheduledExecutor();
  /**
   * Maps an interaction key to its pending timeout future; it is read and written only inside
   * synchronized (lock).
   */
  public final Map timeoutFutures = ObjectFactories.newHashMap();
  public final Object lock = ObjectFactories.newObject();

  public AssistantInteractionLogger() {
    // Passes a fixed marker id to the base, so every interaction of this logger is an instance of
    // that one marker.
    super(50790401);
  }

  /**
   * Closes the marker for key str as cancelled. The reason's enum name is annotated first, so it
   * is on the marker before markerEnd runs with action 113 at the current monotonic time. The
   * future is then removed under lock and cancelled with interruption, so a later start for the
   * same key finds no leftover timeout; a key with no entry is skipped.
   */
  public final void cancelInteraction(CancelReason cancelReason, String str) {
    QuickPerformanceLogger quickPerformanceLogger = this.markerLogger;
    int i = this.markerId;
    quickPerformanceLogger.markerAnnotate(i, markerIdFor(str), InteractionExtraKey.CANCEL_REASON.getExtraName(), cancelReason.name());
    long currentMonotonicTimestamp = quickPerformanceLogger.currentMonotonicTimestamp();
    Iterator it = blockedStages.iterator();
    if (it.hasNext()) {
      it.next();
      throw ValueHelpers.nullPointerWith("onBeforeInteractionEnd");
    }
    quickPerformanceLogger.markerEnd(i, markerIdFor(str), (short) 113, currentMonotonicTimestamp, TimeUnit.MILLISECONDS);
    synchronized (this.lock) {
      ScheduledFuture scheduledFuture = (ScheduledFuture) this.timeoutFutures.remove(str);
      if (scheduledFuture != null) {
        scheduledFuture.cancel(true);
      }
    }
  }

  /**
   * Static variant for callers that already hold the end time j and action s; unlike
   * cancelInteraction, it leaves the key's timeout future in the map.
   */
  public static final void endMarker(final AssistantInteractionLogger assistantInteractionLogger, final String str, final long j, final short s) {
    Iterator it = blockedStages.iterator();
    if (it.hasNext()) {
      it.next();
      throw ValueHelpers.nullPointerWith("onBeforeInteractionEnd");
    }
    ((BaseMarkerLogger) assistantInteractionLogger).markerLogger.markerEnd(((BaseMarkerLogger) assistantInteractionLogger).markerId, assistantInteractionLogger.markerIdFor(str), s, j, TimeUnit.MILLISECONDS);
  }

  public final void startInteraction(String str, String str2) {
    QuickPerformanceLogger quickPerformanceLogger = this.markerLogger;
    long currentMonotonicTimestamp = quickPerformanceLogger.currentMonotonicTimestamp();
    // When ids are hashed, each key gets its own instance and a new start is always issued. When
    // they are not, every key maps to instance 0, so a marker still on from an earlier interaction
    // is cancelled with PREVIOUS_INTERACTION_NOT_CLOSED before the restart. Both branches reuse
    // the timestamp read above.
    if (this.hashMarkerIds || !quickPerformanceLogger.isMarkerOn(this.markerId, markerIdFor(str))) {
      quickPerformanceLogger.markerStartWithCancelPolicy(this.markerId, false, markerIdFor(str), currentMonotonicTimestamp, TimeUnit.MILLISECONDS);
    } else {
      cancelInteraction(CancelReason.PREVIOUS_INTERACTION_NOT_CLOSED, str);
      quickPerformanceLogger.markerStartWithCancelPolicy(this.markerId, false, markerIdFor(str), currentMonotonicTimestamp, TimeUnit.MILLISECONDS);
    }
    synchronized (this.lock) {
      // The timeout fires after 3600 s (one hour). put replaces any earlier entry stored under the
      // same key, and that earlier timeout is cancelled.
      ScheduledFuture previousFuture = (ScheduledFuture) this.timeoutFutures.put(str, this.timeoutExecutor.schedule(new InteractionTimeoutTask(this, str), 3600L, TimeUnit.SECONDS));
      if (previousFuture != null) {
        previousFuture.cancel(false);
      }
    }
    quickPerformanceLogger.markerAnnotate(this.markerId, markerIdFor(str), "wearables_canonicals", "{\"devices\":[{\"event\":{\"event_id\":\"mwa_android\"}}]}");
    // The version and serial annotations are added only when their sources are non-null.
    if (BaseMarkerLogger.appVersionInfo != null) {
      annotateString(InteractionExtraKey.ASSISTANT_APP_VERSION, str, AppVersionInfo.versionName);
    }
    String str3 = Build.SERIAL;
    if (str3 != null) {
      annotateString(InteractionExtraKey.BUILD_SERIAL, str, str3);
    }
    // Only the first interaction of this logger can be "cold", and only when the process started
    // less than 10 000 ms ago. For example, a start at uptime 5 000 and a call at 12 000 give 7
    // 000 < 10 000, so "cold". firstInteraction is then cleared, so every later call reports
    // "warm".
    String str4 = "warm";
    if (this.firstInteraction) {
      if (SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis() < TimeUnit.SECONDS.toMillis(10L)) {
        str4 = "cold";
      }
      this.firstInteraction = false;
    }
    quickPerformanceLogger.markerAnnotate(this.markerId, markerIdFor(str), InteractionExtraKey.START_TYPE.getExtraName(), str4);
    Iterator it = blockedStages.iterator();
    if (it.hasNext()) {
      it.next();
      throw ValueHelpers.nullPointerWith("onInteractionStart");
    }
    // The federated analytics logger is told only when both probes report available after detect()
    // runs; otherwise the interaction exists only as the QuickPerformanceLogger marker.
    FederatedAnalyticsProbe.detect();
    if (FederatedAnalyticsProbe.available) {
      PreferencesManagerProbe.detect();
      if (PreferencesManagerProbe.available) {
        AssistantFederatedAnalyticsLogger.getInstance().onInteractionStart(str, str2);
      }
    }
  }
}
