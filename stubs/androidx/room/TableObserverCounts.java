/* Stand-in for outside code (androidx.room.ObservedTableStates, Room runtime's per-table observer counts): room-runtime is not served here. */
package androidx.room;

import java.util.concurrent.locks.ReentrantLock;

/**
 * How many observers each table of a database has, by table id, under lock; needsSync says the
 * set of observed tables changed since the triggers were last synced.
 */
public final class TableObserverCounts {
    public final ReentrantLock lock = new ReentrantLock();
    public final long[] observerCounts;
    public boolean needsSync;

    public TableObserverCounts(int tableCount) {
        this.observerCounts = new long[tableCount];
    }
}
