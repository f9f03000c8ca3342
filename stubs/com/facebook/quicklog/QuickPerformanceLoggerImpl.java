/* Stand-in for outside code (the quicklog library's QuickPerformanceLogger implementation): not available from a served package. */
package com.facebook.quicklog;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the running markers in memory and logs each start, point, annotation and end under the
 * tag QPL; nothing is uploaded.
 */
public class QuickPerformanceLoggerImpl implements QuickPerformanceLogger {
    private static final String TAG = "QPL";

    /** A running marker: its start time and annotations. */
    public static final class Marker {
        public final long startNanos;
        public final Map<String, Object> annotations = new LinkedHashMap<>();

        Marker(long startNanos) {
            this.startNanos = startNanos;
        }
    }

    private final Map<Long, Marker> running = new ConcurrentHashMap<>();

    private static long key(int markerId, int instanceKey) {
        return ((long) markerId << 32) | (instanceKey & 0xffffffffL);
    }

    public Marker marker(int markerId, int instanceKey) {
        return running.get(key(markerId, instanceKey));
    }

    @Override
    public void markerStart(int markerId) {
        markerStartWithCancelPolicy(markerId, false, 0, currentMonotonicTimestamp(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerStartWithCancelPolicy(int markerId, boolean cancelOnBackground, int instanceKey, long timestamp, TimeUnit unit) {
        markerStartWithCancelPolicy(markerId, cancelOnBackground, instanceKey, timestamp, unit, null);
    }

    @Override
    public void markerStartWithCancelPolicy(int markerId, boolean cancelOnBackground, int instanceKey, long timestamp, TimeUnit unit, String joinId) {
        long start = timestamp < 0 ? TimeUnit.MILLISECONDS.toNanos(currentMonotonicTimestamp()) : unit.toNanos(timestamp);
        running.put(key(markerId, instanceKey), new Marker(start));
        Log.d(TAG, "start " + markerId + (joinId != null ? " join=" + joinId : ""));
    }

    @Override
    public void markerPoint(int markerId, String name) {
        Log.d(TAG, "point " + markerId + " " + name);
    }

    @Override
    public void markerAnnotate(int markerId, String key, String value) {
        annotate(markerId, 0, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, String key, long value) {
        annotate(markerId, 0, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, String value) {
        annotate(markerId, instanceKey, key, value);
    }

    private void annotate(int markerId, int instanceKey, String key, Object value) {
        Marker marker = marker(markerId, instanceKey);
        if (marker != null) {
            marker.annotations.put(key, value);
        }
    }

    @Override
    public void markerEnd(int markerId, short actionId) {
        markerEnd(markerId, 0, actionId, currentMonotonicTimestamp(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerEnd(int markerId, int instanceKey, short actionId, long timestamp, TimeUnit unit) {
        Marker marker = running.remove(key(markerId, instanceKey));
        if (marker != null) {
            Log.d(TAG, "end " + markerId + " action=" + actionId + " " + marker.annotations);
        }
    }

    @Override
    public boolean isMarkerOn(int markerId, int instanceKey) {
        return running.containsKey(key(markerId, instanceKey));
    }

    @Override
    public MarkerEditor withMarker(int markerId, int instanceKey) {
        Map<String, Object> pending = new LinkedHashMap<>();
        return new MarkerEditor() {
            @Override
            public MarkerEditor annotate(String key, String value) {
                pending.put(key, value);
                return this;
            }

            @Override
            public MarkerEditor annotate(String key, long value) {
                pending.put(key, value);
                return this;
            }

            @Override
            public MarkerEditor annotate(String key, int value) {
                pending.put(key, value);
                return this;
            }

            @Override
            public MarkerEditor annotate(String key, boolean value) {
                pending.put(key, value);
                return this;
            }

            @Override
            public void markerEditingCompleted() {
                Marker marker = marker(markerId, instanceKey);
                if (marker != null) {
                    marker.annotations.putAll(pending);
                }
            }
        };
    }

    @Override
    public long currentMonotonicTimestamp() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public void markerStart(int markerId, int instanceKey) {
        markerStartWithCancelPolicy(markerId, false, instanceKey, currentMonotonicTimestamp(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name) {
        Log.d(TAG, "point " + markerId + "/" + instanceKey + " " + name);
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name, String data) {
        Log.d(TAG, "point " + markerId + "/" + instanceKey + " " + name + (data != null ? " " + data : ""));
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name, long timestamp, TimeUnit unit) {
        markerPoint(markerId, instanceKey, name);
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, boolean value) {
        annotate(markerId, instanceKey, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, int value) {
        annotate(markerId, instanceKey, key, value);
    }

    @Override
    public void markerEnd(int markerId, int instanceKey, short actionId) {
        markerEnd(markerId, instanceKey, actionId, currentMonotonicTimestamp(), TimeUnit.MILLISECONDS);
    }
}
