package app.assistant;

import android.content.BroadcastReceiver;

/** The delivery of one broadcast: the receiver it was delivered to. */
public final class BroadcastContext {
    public final BroadcastReceiver receiver;

    public BroadcastContext(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
