/* Stand-in for com.facebook.mobileconfig.MobileConfigDependenciesInFBApps (what the native MobileConfig manager is made with): it makes the stand-in manager from the values it is given. */
package com.facebook.mobileconfig;

import android.content.res.AssetManager;

import com.facebook.tigon.oktigon.OkTigonServiceHolder;
import com.facebook.xanalytics.XAnalyticsAdapterHolder;

import java.io.File;
import java.util.Map;

/** The network service and analytics a MobileConfig manager uses, and the factory of managers. */
public class MobileConfigDependenciesInFBApps {
    /** The class-initialisation hook of the optimized build; unused here. */
    public static MobileConfigDependenciesInFBApps $redex_init_class;

    public final Object sessionManager;
    public final OkTigonServiceHolder tigonService;
    public final boolean sessionless;
    public final XAnalyticsAdapterHolder analytics;

    public MobileConfigDependenciesInFBApps(Object sessionManager, OkTigonServiceHolder tigonService, boolean sessionless, XAnalyticsAdapterHolder analytics) {
        this.sessionManager = sessionManager;
        this.tigonService = tigonService;
        this.sessionless = sessionless;
        this.analytics = analytics;
    }

    /** A manager for userId over filesDir with params; the other values are the app's and are kept by nobody here. */
    public MobileConfigManagerHolderImpl createManager(File filesDir, String versionName, String appName, String userId, int userType, String schemaHash, AssetManager assets, boolean isTest, MobileConfigManagerParamsHolder params, Map<String, String> extraParams, Object overridesCallback, Object updateCallback) {
        return new MobileConfigManagerHolderImpl(filesDir, userId, params, extraParams);
    }
}
