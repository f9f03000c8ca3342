/*
 * Collects callbacks and invalidated-table entries for one outermost transaction; TransactionState
 * snapshots it on a successful commit and replaces it afterwards.
 */
package app.assistant;

import java.util.ArrayList;

public final class PendingCallbacks {
    public final ArrayList callbacks;
    public final ArrayList invalidatedTables;

    public PendingCallbacks() {
        this.callbacks = CommonHelpers.newArrayList();
        this.invalidatedTables = ObjectFactories.newArrayListSized(12);
    }
}
