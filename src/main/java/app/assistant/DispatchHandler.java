package app.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The dispatcher's handler on its looper. Message 1 carries the callbacks of a committed outermost
 * transaction (a DispatchMessage), which run here in the order they were added.
 */
public final class DispatchHandler extends Handler {
    public final MessageDispatcher dispatcher;

    public DispatchHandler(Looper looper, MessageDispatcher dispatcher) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        CallbackSnapshot snapshot = ((DispatchMessage) msg.obj).payload;
        for (Object callback : snapshot.dispatchedCallbacks) {
            ((Runnable) callback).run();
        }
    }
}
