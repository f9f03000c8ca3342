package app.assistant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's connectivity and tells its status listeners: 0 for no connection, 1 for
 * connected. After {@link #start()} every connectivity change is dispatched to all listeners on
 * the util's own handler thread; the last dispatched status is kept in {@link #cachedSnapshot}.
 */
public final class NetworkUtil {
    public final Context context;
    public final CopyOnWriteArrayList<NetworkStatusListener2> statusListeners = new CopyOnWriteArrayList<>();
    public final Handler handler;
    /** The status last dispatched to every listener; null before the first dispatch. */
    public volatile Integer cachedSnapshot;

    public NetworkUtil(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("OacrNetworkUtil");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /** The connectivity receiver registered by {@link #start()}; null before it and after close. */
    private ReceiverHost receiver;

    /** Registers for connectivity changes and dispatches the current status once. */
    public void start() {
        receiver = new ReceiverHost(new BroadcastListener[]{new LinkedAccountReceiver(this, 0)});
        ReceiverHost.register(context, receiver);
        handleChange(this, null);
    }

    /** Stops watching: the receiver is unregistered and the handler thread ends. */
    public void close() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        handler.getLooper().quitSafely();
    }

    /** The current status: 1 when the active network is connected, else 0. */
    public int snapshot() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }

    /** The current status, as {@link #snapshot()}. */
    public int networkState() {
        return snapshot();
    }

    /** A connectivity change: the new status goes to every listener, on the handler. */
    public static void handleChange(NetworkUtil util, Object unused) {
        util.handler.post(() -> dispatchSnapshot(util, null, util.snapshot()));
    }

    /** Gives status to listener, or to every listener (and caches it) when listener is null. */
    public static void dispatchSnapshot(NetworkUtil util, NetworkStatusListener2 listener, int status) {
        if (listener != null) {
            listener.onNetworkStatusChanged(status);
            return;
        }
        util.cachedSnapshot = status;
        for (NetworkStatusListener2 each : util.statusListeners) {
            each.onNetworkStatusChanged(status);
        }
    }

    /** Gives the current status to listener only. */
    public static void dispatchListener(NetworkUtil util, NetworkStatusListener2 listener) {
        dispatchSnapshot(util, listener, util.snapshot());
    }
}
