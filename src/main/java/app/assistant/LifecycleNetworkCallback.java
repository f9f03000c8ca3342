/*
 * Network callback that logs each availability change and hands the state update and listener
 * fan-out to the lifecycle manager's executor, so the connectivity callback returns at once. The
 * Network argument is not used; only whether the network was gained or lost matters.
 */
package app.assistant;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

public final class LifecycleNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final DeviceLifecycleManager lifecycleManager;

    public LifecycleNetworkCallback(final DeviceLifecycleManager deviceLifecycleManager) {
        this.lifecycleManager = deviceLifecycleManager;
    }

    @Override
    public final void onAvailable(final Network network) {
        DeviceLifecycleManager deviceLifecycleManager = this.lifecycleManager;
        Log.v("DeviceLifecycleManager", "Network availability changed: isAvailable = true");
        // The task reaches the manager through this callback's lifecycleManager field.
        deviceLifecycleManager.executor.execute(new NetworkAvailableTask(this));
    }

    @Override
    public final void onLost(final Network network) {
        DeviceLifecycleManager deviceLifecycleManager = this.lifecycleManager;
        Log.v("DeviceLifecycleManager", "Network availability changed: isAvailable = false");
        deviceLifecycleManager.executor.execute(new NetworkLostTask(this));
    }
}
