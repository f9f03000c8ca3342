/*
 * Closeable returned by startTransaction; close delegates to the wrapped ClosableTransaction.
 */
package app.assistant;

import java.io.Closeable;

public final class TransactionScope implements Closeable {
    public final DirectTransactionExecutor owner;
    public final ClosableTransaction closeable;

    public TransactionScope(DirectTransactionExecutor owner, ClosableTransaction closeable) {
        this.owner = owner;
        this.closeable = closeable;
    }

    @Override
    public final void close() {
        // Any throwable from the delegate, including a checked IOException, is rethrown unchanged,
        // so close declares no checked exception.
        try {
            Closeable closeable = this.closeable;
            closeable.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
