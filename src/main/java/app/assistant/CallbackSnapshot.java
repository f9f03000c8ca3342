/*
 * Captures the callback list and invalidated-table list of a PendingCallbacks, each passed through
 * ObjectFactories.copyToArrayList, so a successful commit can post them.
 */
package app.assistant;

import java.util.List;

public final class CallbackSnapshot {
    public final List dispatchedCallbacks;
    public final List invalidatedTables;

    public CallbackSnapshot(PendingCallbacks pending) {
        this.dispatchedCallbacks = ObjectFactories.copyToArrayList(pending.callbacks);
        this.invalidatedTables = ObjectFactories.copyToArrayList(pending.invalidatedTables);
    }
}
