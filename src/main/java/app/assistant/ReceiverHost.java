package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A broadcast receiver that hands each broadcast to the {@link BroadcastListener}s whose filters
 * match it. With a {@link #scope} the listeners run there, the broadcast kept pending until they
 * are done; without one they run on the receiving thread.
 */
public final class ReceiverHost extends BroadcastReceiver {
    public final BroadcastListener[] listeners;
    public CoroutineScope scope;

    public ReceiverHost(BroadcastListener[] listeners) {
        this.listeners = listeners;
    }

    /** Registers host for the actions of all its listeners' filters, for broadcasts of any app. */
    public static void register(Context context, ReceiverHost host) {
        IntentFilter all = new IntentFilter();
        for (BroadcastListener listener : host.listeners) {
            for (Object filter : listener.getIntentFilters()) {
                Iterator<String> actions = ((IntentFilter) filter).actionsIterator();
                while (actions != null && actions.hasNext()) {
                    all.addAction(actions.next());
                }
            }
        }
        context.registerReceiver(host, all, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CoroutineScope target = scope;
        if (target == null) {
            dispatch(context, intent);
            return;
        }
        PendingResult pending = goAsync();
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> block = (launched, continuation) -> {
            try {
                dispatch(context, intent);
            } finally {
                if (pending != null) {
                    pending.finish();
                }
            }
            return Unit.INSTANCE;
        };
        BuildersKt.launch(target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    private void dispatch(Context context, Intent intent) {
        for (BroadcastListener listener : listeners) {
            for (Object filter : listener.getIntentFilters()) {
                if (((IntentFilter) filter).hasAction(intent.getAction())) {
                    listener.onReceive(context, intent, this);
                    break;
                }
            }
        }
    }
}
