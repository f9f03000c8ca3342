/*
 * Per-thread map from database to its TransactionState; entries can be dropped once a database
 * object has no other strong references.
 */
package app.assistant;

import java.util.WeakHashMap;

public final class ThreadTransactionState {
    public final WeakHashMap transactionsByDatabase = new WeakHashMap(4);
}
