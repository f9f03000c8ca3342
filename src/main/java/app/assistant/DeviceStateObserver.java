package app.assistant;

import javax.inject.Provider;

/**
 * Follows network availability while its owner's lifecycle is started: on start
 * (LifecycleCallback tag 2) a {@link DeviceStateListener} is registered with the device lifecycle
 * manager and kept in networkListener; on stop that same listener is removed.
 */
public final class DeviceStateObserver {
    /** Provides the DeviceLifecycleManager. */
    public final Provider<DeviceLifecycleManager> managerProvider;
    /** The listener registered on start; null before the first start. */
    public NetworkListener networkListener;
    /** Availability as last reported by the manager. */
    public volatile boolean networkAvailable;

    public DeviceStateObserver(Provider<DeviceLifecycleManager> managerProvider) {
        this.managerProvider = managerProvider;
    }
}
