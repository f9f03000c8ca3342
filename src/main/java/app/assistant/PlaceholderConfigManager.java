package app.assistant;

/** The manager in place until the native MobileConfig manager is made: it holds no values and is not valid. */
public final class PlaceholderConfigManager extends ConfigManagerBase {
    @Override
    public OverridesTable getOrCreateOverridesTable() {
        return null;
    }

    @Override
    public void logAccessWithoutExposure(String name, String unit) {
    }

    @Override
    public boolean isFetchNeeded() {
        return true;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public String getDataDirPath() {
        return "";
    }

    @Override
    public void logExposure(String name, long config, String group, String unit) {
    }

    @Override
    public NativeBuffer2 getLatestHandle() {
        return null;
    }

    @Override
    public String syncFetchReason() {
        return "placeholder";
    }

    @Override
    public boolean tryUpdateConfigsSynchronously(int timeoutMs) {
        return false;
    }
}
