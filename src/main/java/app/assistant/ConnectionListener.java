/*
 * Reacts to the app manager client's connection callbacks on behalf of one PackageContextProvider.
 * When the connection is ready, onReady adds the provider's stateChangeListener to
 * AppManagerClient's shared listener map and, while the client is connected, registers a binder
 * listener with the remote app manager. It then refreshes the provider's cachedPackageInfos,
 * except on the first ready callback, because the provider's register call fills that cache
 * itself.
 */
package app.assistant;

import android.util.Log;

import com.meta.libraries.appmanager.AppManagerListener;
import com.meta.libraries.appmanager.aidl.IAppManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionListener implements ConnectionCallback {
    /**
     * Shared with the provider: onReady reads its stateChangeListener, cachedPackageInfos and
     * firstLoad.
     */
    public final PackageContextProvider provider;
    
    public ConnectionListener(final PackageContextProvider provider) {
        this.provider = provider;
    }
    
    @Override
    public final void onFailed() {
    }
    
    @Override
    public final void onReady() {
        LoggerFacade.logInfoMessage("PackageContextProvider", "Connected to App Manager");
        final AppManagerClient instance = AppManagerClient.INSTANCE;
        final PackageContextProvider provider = this.provider;
        final Map aliases = PackageContextProvider.ACTIVITY_PROCESS_ALIASES;
        final AppManagerListener listener = provider.stateChangeListener;
        Preconditions2.checkParameter(listener, 0);
        final ConcurrentHashMap concurrentHashMap = AppManagerClient.binderAppManagerListeners;
        // Keyed by hashCode, not identity: a listener whose hash code is already a key counts as
        // registered, gets only the warning and starts no binder registration.
        final Object appManagerListener = concurrentHashMap.putIfAbsent(listener.hashCode(), listener);
        final StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        final char c = ']';
        if (appManagerListener != null) {
            Log.w("AppManagerClient", MiscUtils.appendWithChar(listener, stringBuilder.append("registerListener(): Already registered listener["), c));
        }
        else {
            StringUtil.logMessage("AppManagerClient", stringBuilder.append("registerListener(): Registered listener[").append(listener).append("], listeners remaining: [").append(concurrentHashMap).append(c));
            // A binder listener is registered only while the client reports a connection;
            // exceptions caught here are logged, not rethrown.
            if (AppManagerClient.connected.get()) {
                try {
                    Log.i("AppManagerClient", "Registering AppManager binder listener");
                    final IAppManager appManager = AppManagerClient.appManager;
                    if (appManager != null) {
                        appManager.registerAsyncListener(new AppManagerClient$binderAppManagerListener$1());
                    }
                    else {
                        Preconditions2.reportUninitialized("appManager");
                        throw Errors.createAndThrow();
                    }
                }
                catch (Exception ex) {
                    Exceptions.logConcatWithError("Failed to register listener: ", ex.getMessage(), "AppManagerClient", ex);
                }
            }
        }
        // firstLoad is cleared after the first call, so each later ready callback empties the
        // cache and rebuilds it; readers see an empty map until the background putAll runs.
        if (!provider.firstLoad) {
            final Map cachedPackageInfos = provider.cachedPackageInfos;
            cachedPackageInfos.clear();
            // On another thread: the rebuild's query may bind again, and a bind's callback runs on
            // this one (the client's single callback thread), which would wait on itself.
            new Thread(() -> cachedPackageInfos.putAll(PackageContextProvider.buildPackageInfos(provider))).start();
        }
        provider.firstLoad = false;
    }
}
