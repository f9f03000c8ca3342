package app.assistant;

/**
 * Both constructors do nothing, the int is ignored.
 */
public final class ConfigHolder {
    public ConfigHolder() {
    }

    public ConfigHolder(int unused) {
    }

    /** A holder waiting for client's full storage update (StorageCacheWriter completes it). */
    public ConfigHolder(DeviceConfigClient client) {
        this.deviceConfigClient = client;
    }

    /** The performance logger's listener registry, when this holds a logger's config. */
    public MarkerConfig markerConfig;

    /** The device-config client whose full storage update this holder waits for. */
    public DeviceConfigClient deviceConfigClient;
}
