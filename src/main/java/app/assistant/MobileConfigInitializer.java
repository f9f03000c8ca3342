/*
 * Builds and installs the native config manager. initCppManager takes the injected reader and,
 * when it is a ConfigManager, unwraps any UnderlyingManagerHolder chain. If the innermost manager
 * is a PlaceholderConfigManager, it calls createConfigManager and hands the result to
 * setCppManager; otherwise it only logs. createConfigManager fills a params holder, resolves the
 * file-repo flag through useFileRepo, and asks MobileConfigDependenciesInFBApps to create the
 * manager. It then registers a process-wide change listener on it. Both public methods are
 * synchronized on this instance, so the nested call from initCppManager re-enters the same lock.
 */
package app.assistant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;

import com.facebook.mobileconfig.MobileConfigDependenciesInFBApps;
import com.facebook.mobileconfig.MobileConfigManagerHolderImpl;
import com.facebook.mobileconfig.MobileConfigManagerParamsHolder;
import com.facebook.tigon.oktigon.OkTigonServiceHolder;
import com.facebook.xanalytics.XAnalyticsAdapterHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class MobileConfigInitializer {
    public final NamedKey appInfo;
    /**
     * The Lazy providers are resolved with get() only inside createConfigManager and
     * initCppManager, never in the constructor.
     */
    public final Lazy<PreferenceKey> bootstrapProvider;
    public final Lazy<Context> contextProvider;
    public final Lazy<ExecutorService> executorProvider;
    public final Lazy<AnalyticsProvider> analyticsProvider;
    public final Lazy<Locale> localeProvider;
    public final Lazy<UnsafeConfigReader> managerProvider;
    public final Lazy<OkTigonServiceHolder> okTigonServiceProvider;
    public final PackageInfo packageInfo;

    /**
     * Only stores the collaborators; no provider is resolved here, so building this object
     * triggers none of them.
     */
    public MobileConfigInitializer(PackageInfo pkgInfo, NamedKey appInfoSingleton, Lazy<UnsafeConfigReader> manager, Lazy<ExecutorService> executor, Lazy<Context> ctx, Lazy<OkTigonServiceHolder> okTigon, Lazy<AnalyticsProvider> appAdapter, Lazy<Locale> loc, Lazy<PreferenceKey> prefKey) {
        this.managerProvider = manager;
        this.executorProvider = executor;
        this.contextProvider = ctx;
        this.packageInfo = pkgInfo;
        this.appInfo = appInfoSingleton;
        this.okTigonServiceProvider = okTigon;
        this.analyticsProvider = appAdapter;
        this.localeProvider = loc;
        this.bootstrapProvider = prefKey;
    }

    /**
     * The universe argument is checked, but userId is dereferenced directly, so a null userId
     * throws NullPointerException at the empty-string test.
     */
    public final synchronized MobileConfigManagerHolderImpl createConfigManager(AppContext2 universe, String userId) {
        Preconditions2.checkNotNullArg(universe, 1);
        MobileConfigManagerParamsHolder mobileConfigManagerParamsHolder = new MobileConfigManagerParamsHolder();
        mobileConfigManagerParamsHolder.setConsistencyLoggingEnabled(true);
        mobileConfigManagerParamsHolder.setConsistencyLoggingEveryNSec(2592000L);
        mobileConfigManagerParamsHolder.setUniverseType(universe.getValue());
        mobileConfigManagerParamsHolder.setQueryHashOptimization(false);
        this.bootstrapProvider.get();
        useFileRepo(mobileConfigManagerParamsHolder, this.contextProvider.get());
        OkTigonServiceHolder okTigonServiceHolder = null;
        // Only an empty userId gets the OkTigon service; any other userId passes null for it into
        // the dependencies object.
        if (userId.equals("")) {
            okTigonServiceHolder = this.okTigonServiceProvider.get();
        }
        MobileConfigDependenciesInFBApps dependenciesInFBAppsAllocator = MobileConfigDependenciesInFBApps.$redex_init_class;
        XAnalyticsAdapterHolder adapter = this.analyticsProvider.get().getAdapterHolder();
        MobileConfigDependenciesInFBApps mobileConfigDependenciesInFBApps = new MobileConfigDependenciesInFBApps(null, okTigonServiceHolder, false, adapter);
        File filesDir = this.contextProvider.get().getApplicationContext().getFilesDir();
        String versionName = this.packageInfo.versionName;
        // A null versionName or app name is replaced by the empty string before being passed on.
        if (versionName == null) {
            versionName = "";
        }
        String appName = this.appInfo.name;
        if (appName == null) {
            appName = "";
        }
        // The helper receives 1 when userId is empty and 0 otherwise.
        int flag = ValueHelpers.flagToOneOrTwo(userId.equals("") ? 1 : 0);
        AssetManager assets = this.contextProvider.get().getAssets();
        Map localeMap = ObjectFactories.newHashMapSized(1);
        localeMap.put("locale", this.localeProvider.get().toString());
        // The params map holds one entry, "locale" mapped to the current Locale's toString, for
        // example "en_US", and is wrapped read-only before it is passed in.
        Map params = Collections.unmodifiableMap(localeMap);
        Preconditions2.checkNotNull(params);
        MobileConfigManagerHolderImpl manager = mobileConfigDependenciesInFBApps.createManager(filesDir, versionName, appName, userId, flag, "", assets, false, mobileConfigManagerParamsHolder, params, null, null);
        Preconditions2.checkNotNull(manager);
        ExecutorService executor = this.executorProvider.get();
        // The listener lives in a static field, so the first call creates it and every later
        // manager registers the same instance.
        NonDiConfigChangeListener listener = NativeManagerHolder.changeListener;
        if (listener == null) {
            listener = new NonDiConfigChangeListener();
            NativeManagerHolder.changeListener = listener;
        }
        // A null executor leaves any executor already set on the shared listener unchanged; the
        // assignment takes the listener's own lock.
        if (executor != null) {
            synchronized (listener) {
                listener.executor = executor;
            }
        }
        // The registration result is logged as "ok" or "fail" along with the userId; the manager
        // is returned either way.
        Logger2.logInfoFormat2(manager.registerConfigChangeListener(NativeManagerHolder.changeListener) ? "ok" : "fail", userId, "MobileConfigInitUtils", "Created native MC manager, reg non DI change listener: %s. UserId:%s");
        return manager;
    }

    /**
     * The flag is resolved in this order: a value cached in ParamMapHolder.PARAM_MAP, then
     * GkBootstrap/use_file_repo, then the legacy use_file_repo in the files directory, else 0.
     * Whatever is found from the files is cached in the map, so later calls skip file I/O.
     */
    private void useFileRepo(MobileConfigManagerParamsHolder mobileConfigManagerParamsHolder, Context context) {
        int value = 0;
        Map map = ParamMapHolder.PARAM_MAP;
        Integer integerFromMap = ValueHelpers.integerFromMap("use_file_repo", map);
        if (integerFromMap != null) {
            value = integerFromMap;
        } else {
            try {
                boolean inBootstrapDir = ObjectFactories.childFile(ValueHelpers.fileInFilesDir(context, "GkBootstrap"), "use_file_repo").exists();
                // The GkBootstrap copy takes precedence when both files exist; in that case the
                // legacy file is neither read nor deleted.
                if (inBootstrapDir || ValueHelpers.fileInFilesDir(context, "use_file_repo").exists()) {
                    try {
                        FileInputStream fileInput;
                        if (inBootstrapDir) {
                            fileInput = new FileInputStream(ObjectFactories.childFile(ValueHelpers.fileInFilesDir(context, "GkBootstrap"), "use_file_repo"));
                        } else {
                            fileInput = context.openFileInput("use_file_repo");
                        }
                        int readValue;
                        try (DataInputStream dataInputStream = new DataInputStream(fileInput)) {
                            readValue = dataInputStream.readInt();
                            // Example: a legacy file holding 1 is copied to
                            // GkBootstrap/use_file_repo, then deleted in the finally block. The
                            // map then stores 1 and later calls read 1 from it.
                            if (!inBootstrapDir) {
                                // Copy the legacy value into the GkBootstrap directory
                                boolean dirReady;
                                try {
                                    File dir = ValueHelpers.fileInFilesDir(context, "GkBootstrap");
                                    // The copy is attempted only if the directory exists or mkdir
                                    // succeeds; a failed write is logged and the value read is
                                    // still used.
                                    dirReady = dir.exists() || dir.mkdir();
                                } catch (SecurityException e) {
                                    Logger2.logWarningFormat("GkBootstrap", "Unable to create %s directory", e, "GkBootstrap");
                                    dirReady = false;
                                }
                                if (dirReady) {
                                    File file = ObjectFactories.childFile(ValueHelpers.fileInFilesDir(context, "GkBootstrap"), "use_file_repo");
                                    try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
                                        dataOutputStream.writeInt(readValue);
                                    } catch (IOException | SecurityException e) {
                                        Logger2.logErrorFormat("GkBootstrap", "Unable to persist GK value to %s", e, file);
                                    }
                                }
                            }
                        }
                        value = readValue;
                    } finally {
                        // The legacy file is deleted even when readInt failed, for example on a
                        // file shorter than four bytes; in that case value stays 0.
                        if (!inBootstrapDir) {
                            try {
                                context.deleteFile("use_file_repo");
                            } catch (SecurityException e) {
                                LoggerFacade.logWarningThrowable("GkBootstrap", "Failed to delete legacy GK file", e);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                LoggerFacade.logWarningThrowable("GkBootstrap", "Failed to read GK value from file", e);
            }
            BoolOps.storeIntegerInMap("use_file_repo", map, value);
        }
        // The stored int is turned into the boolean by BoolOps.intToBoolean.
        mobileConfigManagerParamsHolder.setUseFileRepo(BoolOps.intToBoolean(value));
    }

    /**
     * When the reader is not a ConfigManager, this method does nothing.
     */
    public final synchronized void initCppManager(AppContext2 universe, String userId) {
        Preconditions2.checkNotNullArg(universe, 1);
        UnsafeConfigReader configReader = this.managerProvider.get();
        Preconditions2.checkNotNull(configReader);
        if (configReader instanceof ConfigManager) {
            ConfigManager configManager = (ConfigManager) configReader;
            if (configManager == null) {
                return;
            }
            // Unwrap delegating managers to reach the innermost one
            ConfigManagerBase underlyingManager = configManager.getUnderlyingManager();
            // Follows getUnderlying until the object is no longer a holder, so wrappers nested at
            // any depth reach the innermost manager.
            while (underlyingManager instanceof UnderlyingManagerHolder) {
                underlyingManager = ((UnderlyingManagerHolder) underlyingManager).getUnderlying();
            }
            // A native manager is created only while the innermost manager is still the
            // placeholder, so repeated calls do not replace a real manager.
            if (underlyingManager instanceof PlaceholderConfigManager) {
                configManager.setCppManager(createConfigManager(universe, userId));
                return;
            }
            // The chain is walked again only to name the existing manager in the skip log.
            ConfigManagerBase existingManager = configManager.getUnderlyingManager();
            while (existingManager instanceof UnderlyingManagerHolder) {
                existingManager = ((UnderlyingManagerHolder) existingManager).getUnderlying();
            }
            Logger2.logInfoFormat2(userId, existingManager, "MobileConfigInitUtils", "Skip creating C++ manager for userId:(%s). Existing manager:%s");
        }
    }
}
