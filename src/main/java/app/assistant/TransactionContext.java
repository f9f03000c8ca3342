/*
 * Represents one transaction attempt on the provider's database, which is fetched once when the
 * context is built. The static getTransactionState uses a thread-local ThreadTransactionState to
 * find this thread's nesting state for that database. It creates and stores the state on first
 * use, so every context on the same thread and database shares one TransactionState.
 */
package app.assistant;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Preconditions;

import java.util.WeakHashMap;

public final class TransactionContext {
    public static final ThreadLocal threadState = new TransactionStateThreadLocal();
    public boolean ready;
    public final TransactionOwner ownerHolder = new TransactionOwner(this);
    public final DatabaseProvider provider;
    public final StatementCache operations;
    public final SQLiteDatabase database;

    public TransactionContext(StatementCache operations, DatabaseProvider provider) {
        this.provider = provider;
        this.operations = operations;
        this.database = provider.getDatabase();
    }

    public static final TransactionState getTransactionState(TransactionContext $this$transactionState) {
        Object local = threadState.get();
        Preconditions.checkNotNull(local);
        ThreadTransactionState threadTransactionState = (ThreadTransactionState) local;
        SQLiteDatabase database = $this$transactionState.database;
        WeakHashMap map = threadTransactionState.transactionsByDatabase;
        TransactionState state = (TransactionState) map.get(database);
        TransactionState answer;
        // On the first call for this database on this thread, a new state with depth 0 and
        // successful true is stored and returned.
        if (state == null) {
            TransactionState created = new TransactionState();
            map.put(database, created);
            answer = created;
        } else {
            answer = state;
        }
        return answer;
    }
}
