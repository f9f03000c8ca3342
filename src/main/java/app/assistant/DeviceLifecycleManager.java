package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Watches the device for its network listeners: network availability (the default network
 * callback) and device-idle changes. The system registrations are made when the first listener
 * arrives and released when the last one leaves; listeners are told on one background thread.
 */
public final class DeviceLifecycleManager {
    public final Context context;
    public final Executor executor;
    public final Object lock = new Object();
    /** Guarded by lock. */
    public boolean networkAvailable;
    public final Set<NetworkListener> listeners = new CopyOnWriteArraySet<>();
    public ConnectivityManager.NetworkCallback networkCallback;
    public ReceiverWrapperBase receiver;
    /** The capabilities of the network that was active when the registrations were made. */
    public NetworkCapabilities lastState;
    public Network lastNetwork;

    public DeviceLifecycleManager(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory("DeviceLifecycleManager", new AtomicInteger()));
    }

    /** Logs how long a listener took with an event, from startElapsedRealtime until now. */
    public static void logEvent(String event, String listenerName, long startElapsedRealtime) {
        Log.v("DeviceLifecycleManager", event + " handled by " + listenerName + " in "
                + (SystemClock.elapsedRealtime() - startElapsedRealtime) + " ms");
    }

    /** Registers an observer of the connection; it is told like any other listener. */
    public void addObserver(ConnectionObserver observer) {
        addListener(observer);
    }

    /**
     * Adds a listener; the first one makes the system registrations and reads the current
     * network, so availability is known before the first change arrives.
     */
    public synchronized void addListener(NetworkListener listener) {
        if (!listeners.add(listener) || listeners.size() > 1) {
            return;
        }
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager == null) {
            throw ValueHelpers.nullPointerWith("ConnectivityManager should not be null.");
        }
        lastNetwork = connectivityManager.getActiveNetwork();
        lastState = lastNetwork != null ? connectivityManager.getNetworkCapabilities(lastNetwork) : null;
        synchronized (lock) {
            networkAvailable = lastNetwork != null;
        }
        networkCallback = new LifecycleNetworkCallback(this);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);

        ReceiverWrapperBase idleReceiver = new ReceiverWrapperBase(new BroadcastReceiverSpec() {
            @Override
            public ArrayList<String> getIntentFilters() {
                return new ArrayList<>(Collections.singletonList(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
            }

            @Override
            public void onReceive(Context context, Intent intent, BroadcastContext broadcastContext) {
                BroadcastReceiver.PendingResult result = broadcastContext != null ? broadcastContext.receiver.goAsync() : null;
                executor.execute(new PendingResultRunnable(result, new DeviceIdleBroadcastTask(DeviceLifecycleManager.this)));
            }
        });
        context.registerReceiver(idleReceiver, idleReceiver.intentFilter());
        receiver = idleReceiver;
    }
}
