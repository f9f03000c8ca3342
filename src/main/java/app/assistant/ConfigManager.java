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

    public void setCppManager(MobileConfigManagerHolderImpl manager) {
        underlying = manager;
    }
}
