/* Stand-in for com.facebook.mobileconfig.MobileConfigManagerHolderImpl (the native MobileConfig manager): it keeps what it was made with, the listeners and the exposures it is given; it fetches nothing, so it holds no values. */
package com.facebook.mobileconfig;

import app.assistant.ConfigManagerBase;
import app.assistant.NativeBuffer2;
import app.assistant.OverridesTable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** One user's MobileConfig manager, over the app's data directory. */
public class MobileConfigManagerHolderImpl extends ConfigManagerBase {
    public final File dataDir;
    public final String userId;
    public final MobileConfigManagerParamsHolder params;
    public final Map<String, String> extraParams;
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * The exposures logged, each as "name:config:group:unit", and the accesses without exposure, each
     * as "name:unit".
     */
    public final List<String> exposures = new CopyOnWriteArrayList<>();

    public MobileConfigManagerHolderImpl(File dataDir, String userId, MobileConfigManagerParamsHolder params, Map<String, String> extraParams) {
        this.dataDir = dataDir;
        this.userId = userId;
        this.params = params;
        this.extraParams = extraParams;
    }

    /** Registers a listener of config changes; true when it was added. */
    public boolean registerConfigChangeListener(Object listener) {
        return listener != null && listeners.add(listener);
    }

    @Override
    public OverridesTable getOrCreateOverridesTable() {
        return null;
    }

    @Override
    public void logAccessWithoutExposure(String name, String unit) {
        exposures.add(name + ":" + unit);
    }

    @Override
    public boolean isFetchNeeded() {
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getDataDirPath() {
        return dataDir.getPath();
    }

    @Override
    public void logExposure(String name, long config, String group, String unit) {
        exposures.add(name + ":" + config + ":" + group + ":" + unit);
    }

    @Override
    public NativeBuffer2 getLatestHandle() {
        return null;
    }

    @Override
    public String syncFetchReason() {
        return "";
    }

    @Override
    public boolean tryUpdateConfigsSynchronously(int timeoutMs) {
        return false;
    }

    /** Fetches the family device id again and then the configs, when needed: this one fetches nothing, so never. */
    public boolean shouldRefetchFdidAndUpdateConfigs() {
        return false;
    }
}
