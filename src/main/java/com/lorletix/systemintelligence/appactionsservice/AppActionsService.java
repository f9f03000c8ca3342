package com.lorletix.systemintelligence.appactionsservice;

import app.assistant.ActionValidator;
import app.assistant.ActionsMetadataAggregator;
import app.assistant.AppFunctionsFactory;
import app.assistant.AppFunctionsProvider;
import app.assistant.DeviceConfigClient;
import app.assistant.InjectedLazy;
import app.assistant.InjectionIds;

import android.app.Service;
import android.app.appfunctions.AppFunctionService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-actions registry (IAppActionsService), bound by action
 * com.lorletix.systemintelligence.appactions.AppActionsService. On create it reads the actions
 * that apps holding horizonos.permission.APPACTIONS_REGISTRATION declare, and the app functions
 * that apps offer (this app's own included), into its action cache, then reports itself ready;
 * callers list the actions and resources, run an action, and register execution callbacks (kept
 * by their binder's id).
 */
public final class AppActionsService extends Service {
    public static final String logTag = "AppActionsService";
    public static final String REGISTRATION_PERMISSION = "horizonos.permission.APPACTIONS_REGISTRATION";

    public volatile boolean ready;
    public ActionsMetadataAggregator actionCacheManager;
    public AppFunctionsProvider appFunctionsProvider;
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();
    public final AppActionsService$binder$1 binder = new AppActionsService$binder$1(this);

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceConfigClient configClient = AppFunctionsFactory.getDeviceConfigClient(this);
        ActionsMetadataAggregator aggregator = new ActionsMetadataAggregator(this, configClient,
                new ActionValidator(configClient, logTag, Collections.emptyMap()), logTag, Collections.emptyMap());
        appFunctionsProvider = (AppFunctionsProvider) new InjectedLazy(this, InjectionIds.APP_FUNCTIONS_PROVIDER).get();
        ActionsMetadataAggregator.refreshPackage(aggregator, getPackageName());
        Set<String> others = new LinkedHashSet<>();
        List<PackageInfo> registered = getPackageManager().getPackagesHoldingPermissions(new String[] {REGISTRATION_PERMISSION}, 0);
        for (PackageInfo packageInfo : registered) {
            others.add(packageInfo.packageName);
        }
        // The apps that offer app functions (a service for the app-function interface).
        for (ResolveInfo info : getPackageManager().queryIntentServices(new Intent(AppFunctionService.SERVICE_INTERFACE), 0)) {
            others.add(info.serviceInfo.packageName);
        }
        others.remove(getPackageName());
        for (String packageName : others) {
            ActionsMetadataAggregator.refreshPackage(aggregator, packageName);
        }
        ActionsMetadataAggregator.rebuildActionMappings(aggregator);
        actionCacheManager = aggregator;
        ready = true;
        Log.i(logTag, "App actions cache ready: " + aggregator.packageActions.size() + " packages");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
