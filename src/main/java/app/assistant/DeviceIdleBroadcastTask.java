/*
 * Records a device-idle-mode change once for each listener of the lifecycle manager, logging the
 * event name, the listener's name and the elapsed realtime; listeners themselves are not called.
 */
package app.assistant;

import android.os.SystemClock;

import java.util.Set;

public final class DeviceIdleBroadcastTask implements Runnable {
    public static final String __redex_internal_original_name = "DeviceLifecycleManager$$ExternalSyntheticLambda0";
    public final DeviceLifecycleManager lifecycleManager;

    public DeviceIdleBroadcastTask(DeviceLifecycleManager deviceLifecycleManager) {
        this.lifecycleManager = deviceLifecycleManager;
    }

    @Override
    public final void run() {
        for (NetworkListener listener : (Set<NetworkListener>) lifecycleManager.listeners) {
            // The time is read per listener, so each log entry carries its own timestamp.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            DeviceLifecycleManager.logEvent("PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED", listener.getName(), elapsedRealtime);
        }
    }
}
