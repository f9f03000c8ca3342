package app.assistant;

/**
 * The logger's marker listeners and its health counter. maskFor says which listeners want a
 * marker: bit i stands for listeners[i].
 */
public class MarkerConfig {
    public final EventCounter eventCounter;
    public final MarkerListener[] listeners;

    /** At most 64 listeners, one bit each. */
    public MarkerConfig(EventCounter eventCounter, MarkerListener[] listeners) {
        if (listeners.length > 64) {
            throw new IllegalArgumentException("At most 64 marker listeners");
        }
        this.eventCounter = eventCounter;
        this.listeners = listeners;
    }

    /**
     * The listeners from index from on whose sampling result covers markerId, as a bit mask. The
     * results are read on each call, so a listener can change its choice at any time.
     */
    public long maskFor(int markerId, int from) {
        long mask = 0L;
        for (int i = from; i < listeners.length; i++) {
            QplSamplingResult result = listeners[i].getSamplingResult();
            if (result != null && result.covers(markerId)) {
                mask |= 1L << i;
            }
        }
        return mask;
    }
}
