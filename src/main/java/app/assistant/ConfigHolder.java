package app.assistant;

/**
 * Holds no state; both constructors do nothing, the int is ignored.
 */
public final class ConfigHolder {
    public ConfigHolder() {
    }

    public ConfigHolder(int unused) {
    }
}
