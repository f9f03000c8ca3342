package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A manifest receiver whose work is in doReceive, which gets the delivery with the intent. */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        doReceive(context, intent, new BroadcastContext(this));
    }

    public abstract void doReceive(Context context, Intent intent, BroadcastContext broadcastContext);
}
