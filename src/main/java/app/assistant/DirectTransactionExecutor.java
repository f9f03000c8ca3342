/*
 * Opens a database transaction and returns a TransactionScope whose close is meant to end it.
 * startTransaction reads the config from the holder's lazy value, takes the change manager's
 * operations, builds a TransactionContext, begins the transaction, then records the nesting in
 * this thread's state for that database. The first context while no transaction is active becomes
 * the active one; nested calls only raise the depth.
 */
package app.assistant;

import android.os.Trace;

public final class DirectTransactionExecutor {
    public final LazyDatabaseHolder provider;

    public DirectTransactionExecutor(LazyDatabaseHolder provider) {
        this.provider = provider;
    }

    public final TransactionScope startTransaction() {
        DatabaseAccessConfig config = (DatabaseAccessConfig) this.provider.lazy.getValue();
        DatabaseAccess access = config.changeManager;
        DatabaseOperations operations = access.operationGroup;
        Trace.beginSection("DirectTransactionExecutor.startTransaction");
        try {

        DatabaseProvider provider = operations.provider;
        StatementCache operationsCache = operations.operations;
        TransactionContext transaction = new TransactionContext(operationsCache, provider);

        // beginTransaction runs before depth++, so if it throws, the per-thread depth and active
        // transaction are left unchanged.
        transaction.database.beginTransaction();
        TransactionState state = TransactionContext.getTransactionState(transaction);
        state.depth++;
        if (state.activeTransaction == null) {
            state.activeTransaction = transaction;
        }

        TransactionSource source = new TransactionSource(transaction, access);
        return new TransactionScope(this, source);
        } finally {
            Trace.endSection();
        }
    }
}
