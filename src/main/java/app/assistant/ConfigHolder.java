package app.assistant;

/**
 * Both constructors do nothing, the int is ignored.
 */
public final class ConfigHolder {
    public ConfigHolder() {
    }

    public ConfigHolder(int unused) {
    }

    /** The performance logger's listener registry, when this holds a logger's config. */
    public MarkerConfig markerConfig;

    /** The device-config client whose full storage update this holder waits for. */
    public DeviceConfigClient deviceConfigClient;
}
