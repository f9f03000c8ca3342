package app.assistant;

import com.facebook.quicklog.healthcounters.data.HealthCounterKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Health counts of the logger per marker id: how many markers started, were sampled, ended and
 * were dropped (keys of HealthCounterKey).
 */
public final class EventCounter {
    private final Map<Integer, int[]> counts = new HashMap<>();

    public EventCounter() {
    }

    /** The int is ignored; this builds the same counter as the no-arg constructor. */
    public EventCounter(int unused) {
    }

    /** Adds one to key (a HealthCounterKey value) for markerId. */
    public synchronized void count(int markerId, int key) {
        int[] row = counts.get(markerId);
        if (row == null) {
            row = new int[HealthCounterKey.LogToFalco + 1];
            counts.put(markerId, row);
        }
        row[key]++;
    }

    public synchronized int get(int markerId, int key) {
        int[] row = counts.get(markerId);
        return row == null ? 0 : row[key];
    }
}
