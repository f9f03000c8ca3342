package app.assistant;

/**
 * The realtime clients' view of the connection: whether the network is available, as
 * DeviceLifecycleManager last told it.
 */
public final class ConnectionObserver implements NetworkListener {
    private volatile boolean networkAvailable;

    @Override
    public void onAvailabilityChanged(boolean available) {
        networkAvailable = available;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    @Override
    public String getName() {
        return "ConnectionObserver";
    }
}
