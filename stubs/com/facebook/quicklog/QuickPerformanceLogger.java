/* Stand-in for outside code (com.facebook.quicklog.QuickPerformanceLogger, the performance-marker logger interface): not available from a served package. */
package com.facebook.quicklog;

import java.util.concurrent.TimeUnit;

/**
 * Performance markers: a marker (id, plus an instance key when several run at once) is started,
 * gets points and annotations, and is ended with an action id (2 = success, 3 = fail, 4 = cancel,
 * 113 = drop...). The app supplies the implementation.
 */
public interface QuickPerformanceLogger extends LightweightQuickPerformanceLogger {
    void markerStart(int markerId);

    void markerStartWithCancelPolicy(int markerId, boolean cancelOnBackground, int instanceKey, long timestamp, TimeUnit unit);

    void markerStartWithCancelPolicy(int markerId, boolean cancelOnBackground, int instanceKey, long timestamp, TimeUnit unit, String joinId);

    void markerPoint(int markerId, String name);

    /** A point at timestamp (in unit); a negative timestamp means now. */
    void markerPoint(int markerId, int instanceKey, String name, long timestamp, TimeUnit unit);

    void markerAnnotate(int markerId, String key, String value);

    void markerAnnotate(int markerId, String key, long value);

    void markerAnnotate(int markerId, int instanceKey, String key, String value);

    void markerAnnotate(int markerId, int instanceKey, String key, int value);

    void markerEnd(int markerId, short actionId);

    void markerEnd(int markerId, int instanceKey, short actionId, long timestamp, TimeUnit unit);

    boolean isMarkerOn(int markerId, int instanceKey);

    /** An editor for the running marker; its annotations apply at markerEditingCompleted(). */
    MarkerEditor withMarker(int markerId, int instanceKey);

    /** Now on the logger's monotonic clock, in milliseconds. */
    long currentMonotonicTimestamp();
}
