/* Stand-in for outside code (com.facebook.quicklog.LightweightQuickPerformanceLogger, the narrow marker-logger interface): not available from a served package. */
package com.facebook.quicklog;

/**
 * Markers by id and instance key: start, points (with optional data), annotations, end with an
 * action id (2 = success, 3 = fail, 4 = cancel...).
 */
public interface LightweightQuickPerformanceLogger {
    void markerStart(int markerId, int instanceKey);

    void markerPoint(int markerId, int instanceKey, String name);

    void markerPoint(int markerId, int instanceKey, String name, String data);

    void markerAnnotate(int markerId, int instanceKey, String key, String value);

    void markerAnnotate(int markerId, int instanceKey, String key, boolean value);

    void markerEnd(int markerId, int instanceKey, short actionId);
}
