package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;

/** A {@link NetworkRegistry} that follows a state through a broadcast receiver. */
public final class ReceiverRegistry extends NetworkRegistry {
    public static final String TAG = Preconditions2.tagOf("BrdcstRcvrCnstrntTrckr");

    public final Context context;
    public final BroadcastReceiver receiver;

    public ReceiverRegistry(Context context, BroadcastReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
