/*
 * Runs on the lifecycle manager's executor after a network becomes available. It sets the
 * manager's networkAvailable flag under its lock, then tells every listener and logs each notice.
 */
package app.assistant;

import android.os.SystemClock;

import java.util.Set;

public final class NetworkAvailableTask implements Runnable {
    public static final String __redex_internal_original_name = "DeviceLifecycleManager$1$$ExternalSyntheticLambda1";
    public final LifecycleNetworkCallback callback;

    public NetworkAvailableTask(LifecycleNetworkCallback lifecycleNetworkCallback) {
        this.callback = lifecycleNetworkCallback;
    }

    @Override
    public final void run() {
        DeviceLifecycleManager lifecycleManager = this.callback.lifecycleManager;
        // Only the flag write holds the lock; listeners are notified after it is released.
        synchronized (lifecycleManager.lock) {
            lifecycleManager.networkAvailable = true;
        }
        for (NetworkListener listener : (Set<NetworkListener>) lifecycleManager.listeners) {
            // The time is read just before the listener runs and is passed to logEvent with the
            // listener's name.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            listener.onAvailabilityChanged(true);
            DeviceLifecycleManager.logEvent("NetworkAvailabilityTrue", listener.getName(), elapsedRealtime);
        }
    }
}
