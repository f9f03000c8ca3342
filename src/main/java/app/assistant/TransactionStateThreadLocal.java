/*
 * Gives each thread its own empty ThreadTransactionState on its first get.
 */
package app.assistant;

public final class TransactionStateThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new ThreadTransactionState();
    }
}
