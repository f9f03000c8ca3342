/*
 * Tracks nesting depth, a success flag that stays false once cleared, and pending callbacks for
 * one database on one thread. startTransaction raises the depth and endTransaction lowers it. Only
 * the outermost end, at depth 1, posts a snapshot of pending callbacks to the main-thread handler,
 * and only if every level succeeded. It then resets the state for the next transaction.
 */
package app.assistant;

import java.util.ArrayList;

public final class TransactionState {
    public int depth;
    public TransactionContext activeTransaction;
    public final ArrayList callbacks = CommonHelpers.newArrayList();
    public final PendingHolder pendingCallbacks = new PendingHolder();
    public boolean successful = true;

    public final int endTransaction(boolean success) {
        boolean newSuccessful;

        // Once any level ends unsuccessfully, the flag stays false. Example: an inner end(false)
        // at depth 2 sets it false, and the outer end(true) at depth 1 still sees false and posts
        // nothing.
        if (this.successful) {
            newSuccessful = success;
        } else {
            newSuccessful = false;
        }
        this.successful = newSuccessful;

        int level = this.depth;

        // A depth of 0 or less means an end without a matching start, so this throws with the
        // current depth.
        if (level <= 0) {
            throw StringUtils.illegalStateWithInt("depth=", level);
        }
        // Outermost transaction: dispatch pending callbacks on success and reset state
        if (level == 1) {
            ArrayList callbackList = this.callbacks;
            if (0 < callbackList.size()) {
                callbackList.get(0);
                throw ValueHelpers.nullPointerWith("onActualCommit");
            }
            if (newSuccessful) {
                PendingHolder holder = this.pendingCallbacks;
                MainThreadDispatcher dispatcher = MainThreadDispatcher.MAIN;
                PendingCallbacks pending = holder.callbacks;

                CallbackSnapshot callbackSnapshot = new CallbackSnapshot(pending);
                MessageDispatcher messageDispatcher = dispatcher.dispatcher;
                DispatchMessage msg = new DispatchMessage(callbackSnapshot);
                DispatchHandler handler = messageDispatcher.handler;
                if (handler == null) {
                    throw ValueHelpers.illegalStateWith("To dispatch asynchronously constructor must be provided a looper");
                }
                // Message code 1 carries the DispatchMessage; delivery happens later on the main
                // looper, not inside this call.
                handler.sendMessage(handler.obtainMessage(1, msg));
            }
            // The reset runs whether or not the commit succeeded, leaving no active transaction, a
            // new pending holder and success true for the next outermost transaction.
            callbackList.clear();
            PendingHolder holder = this.pendingCallbacks;
            holder.callbacks = new PendingCallbacks();
            this.activeTransaction = null;
            this.successful = true;
        }

        // Returns the new depth, which is 0 after the outermost end.
        int newLevel = level - 1;
        this.depth = newLevel;
        return newLevel;
    }
}
