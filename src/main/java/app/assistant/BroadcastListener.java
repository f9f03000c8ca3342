package app.assistant;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/** Handles the broadcasts that match its intent filters, for a {@link ReceiverHost}. */
public interface BroadcastListener {
    /** The filters (of IntentFilter) of the broadcasts this listener handles. */
    ArrayList getIntentFilters();

    void onReceive(Context context, Intent intent, ReceiverHost host);
}
