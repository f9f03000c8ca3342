/* Stand-in for outside code (androidx.room.TriggerBasedInvalidationTracker, Room runtime's table-change tracker): room-runtime is not served here. */
package androidx.room;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Tracks which tables have observers. syncTriggers brings the database's change triggers in
 * line with the observed tables; without a Room database here it records each sync request, so a
 * caller can see how often one was asked for.
 */
public class TriggerBasedInvalidationTracker {
    /** Number of trigger syncs requested. */
    public int syncRequests;

    /** observedTableStates: how many observers each table has; set once the tables are known. */
    public TableObserverCounts observedTableStates;

    /** syncTriggers: records the request; returns at once. */
    public Object syncTriggers(Continuation<?> continuation) {
        synchronized (this) {
            syncRequests++;
        }
        return Unit.INSTANCE;
    }
}
