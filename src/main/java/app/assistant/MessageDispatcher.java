/*
 * Wraps a looper with a DispatchHandler and a pending-message list.
 */
package app.assistant;

import android.os.Looper;

import java.util.ArrayList;

public final class MessageDispatcher {
    public final Looper looper;
    public boolean scheduled;
    public final DispatchHandler handler;
    public ArrayList pendingMessages;

    public MessageDispatcher(Looper looper) {
        this.looper = looper;
        Looper target = this.looper;
        // A null looper leaves handler null; TransactionState then throws an IllegalStateException
        // when it tries to dispatch a commit.
        DispatchHandler dispatchHandler = null;
        if (target != null) {
            dispatchHandler = new DispatchHandler(target, this);
        }
        this.handler = dispatchHandler;
        ArrayList pending = ValueHelpers.newArrayList();
        this.pendingMessages = pending;
    }
}
