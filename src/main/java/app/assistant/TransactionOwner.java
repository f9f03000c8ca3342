/*
 * Holds a back-reference to the TransactionContext that creates it during field initialization.
 */
package app.assistant;

public final class TransactionOwner {
    public final TransactionContext transaction;

    public TransactionOwner(final TransactionContext transactionContext) {
        this.transaction = transactionContext;
    }
}
