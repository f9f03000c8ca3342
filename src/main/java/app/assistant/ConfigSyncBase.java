package app.assistant;

/**
 * A MobileConfig sync source: the overrides table and the placeholder it reads through, and the
 * notice of how long a sync was put off (onSyncDelay, in milliseconds).
 */
public abstract class ConfigSyncBase {
    public final OverridesTable overrides;
    public final ConfigPlaceholder placeholder;

    public ConfigSyncBase(OverridesTable overrides, ConfigPlaceholder placeholder) {
        this.overrides = overrides;
        this.placeholder = placeholder;
    }

    public abstract void onSyncDelay(long delayMs);
}
