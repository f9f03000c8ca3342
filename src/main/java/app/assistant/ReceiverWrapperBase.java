package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The BroadcastReceiver that a run-time receiver spec is registered as: it listens for the spec's
 * actions and hands each broadcast to the spec.
 */
public class ReceiverWrapperBase extends BroadcastReceiver {
    public final BroadcastReceiverSpec spec;

    public ReceiverWrapperBase(BroadcastReceiverSpec spec) {
        this.spec = spec;
    }

    /** A filter of the spec's actions, to register this receiver with. */
    public IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter();
        for (String action : spec.getIntentFilters()) {
            filter.addAction(action);
        }
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        spec.onReceive(context, intent, new BroadcastContext(this));
    }
}
