package app.assistant;

/**
 * Whether an invalidation tracker's connection is open, and whether its triggers may be out of
 * date (set when observers change while it is closed; cleared after a sync).
 */
public final class TrackerState {
    public volatile boolean open;
    public volatile boolean stale;

    public boolean isOpen() {
        return open;
    }

    public boolean isStale() {
        return stale;
    }
}
