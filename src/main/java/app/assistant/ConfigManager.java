package app.assistant;

import com.facebook.mobileconfig.MobileConfigManagerHolderImpl;

/**
 * The app's MobileConfig manager: a placeholder until the native (C++) manager of the signed-in
 * user is installed with setCppManager.
 */
public final class ConfigManager implements UnsafeConfigReader {
    private volatile ConfigManagerBase underlying = new PlaceholderConfigManager();

    public ConfigManagerBase getUnderlyingManager() {
        return underlying;
    }

    /** The manager that holds the configs (the placeholder until the native one is set). */
    public static ConfigManagerBase getHolder(ConfigManager manager) {
        return manager.getUnderlyingManager();
    }

    public void setCppManager(MobileConfigManagerHolderImpl manager) {
        underlying = manager;
    }
}
