package app.assistant;

/** Records each network availability change on its {@link DeviceStateObserver}. */
public final class DeviceStateListener implements NetworkListener {
    public final DeviceStateObserver observer;

    public DeviceStateListener(DeviceStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAvailabilityChanged(boolean available) {
        observer.networkAvailable = available;
    }

    @Override
    public String getName() {
        return "DeviceStateObserver";
    }
}
