package app.assistant;

/**
 * The transaction that startTransaction began. Closing it commits: the database transaction is
 * marked successful and ended, and the thread's nesting level for that database goes down by one
 * (the outermost level then posts the commit callbacks).
 */
public final class TransactionSource implements ClosableTransaction {
    public final TransactionContext transaction;
    public final DatabaseAccess access;

    public TransactionSource(TransactionContext transaction, DatabaseAccess access) {
        this.transaction = transaction;
        this.access = access;
    }

    @Override
    public void close() {
        try {
            transaction.database.setTransactionSuccessful();
        } finally {
            transaction.database.endTransaction();
            TransactionContext.getTransactionState(transaction).endTransaction(true);
        }
    }
}
