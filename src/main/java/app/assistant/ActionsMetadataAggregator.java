/*
 * Keeps a per-package cache of validated action schemas, built from manifest-declared actions plus
 * converted AppFunctions, and serves it to callers split into actions and resources.
 * refreshPackage replaces or removes one package's entry in packageActions and then always calls
 * rebuildActionMappings, which rederives functionRoutes from the whole cache. getActions reads
 * both maps, so routes reflect a package only after its refresh. getActions returns schemas whose
 * enabled flag is false, preferring other packages over the hosting app's own and applying a
 * feature-flag filter, while getResources returns the ones whose flag is true. Shared state lives
 * in ConcurrentHashMaps so refreshes and reads can run from different threads.
 */
package app.assistant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionsMetadataAggregator {
    public final ActionValidator actionValidator;
    public final String logTag;
    /**
     * Package name to that package's validated schema list; a key is present only while validation
     * left at least one schema for it.
     */
    public final ConcurrentHashMap packageActions = new ConcurrentHashMap();
    public final ConcurrentHashMap actionTypes = new ConcurrentHashMap();
    /**
     * clearExecutionTypeCache removes entries whose String key starts with "<packageName>:", so
     * keys here are expected to carry that prefix.
     */
    public final ConcurrentHashMap executionTypeCache = new ConcurrentHashMap();
    public final ConcurrentHashMap functionRoutes = new ConcurrentHashMap();
    public final DeviceConfigClient featureFlags;
    public final Context context;

    public ActionsMetadataAggregator(Context context, DeviceConfigClient featureFlags, ActionValidator actionValidator, String logTag, Map actionTypes) {
        this.context = context;
        this.actionValidator = actionValidator;
        this.featureFlags = featureFlags;
        this.logTag = logTag;
        // Copying first makes a null map fail here with NullPointerException, since
        // ConcurrentHashMap rejects null maps, keys and values; the field receives the entries as
        // of construction, so later changes to the caller's map are not seen.
        actionTypes = new ConcurrentHashMap(actionTypes);
        this.actionTypes.putAll(actionTypes);
    }

    /**
     * Rebuilds the "appfunction://&lt;id&gt;" to schema id routes from every cached action
     * that declares an AppFunction.
     */
    public static final void rebuildActionMappings(ActionsMetadataAggregator aggregator) {
        ConcurrentHashMap routes = aggregator.functionRoutes;
        // Cleared before refilling so routes from packages whose cache entry was removed disappear
        // rather than linger.
        routes.clear();
        Iterator allActions = aggregator.packageActions.values().iterator();
        while (allActions.hasNext()) {
            // When two schemas share a name, the one reached later overwrites the route, and
            // ConcurrentHashMap does not define that iteration order.
            for (ActionSchemaParcelable schema : (List<ActionSchemaParcelable>) allActions.next()) {
                String dataSchema = schema.name;
                if (dataSchema != null) {
                    String route = "appfunction://" + dataSchema;
                    routes.put(route, schema.schemaId);
                    Log.d(aggregator.logTag, "AppFunction mapping: " + route + " -> " + schema.schemaId);
                }
            }
        }
        Log.d(aggregator.logTag, "Built " + routes.size() + " AppFunction-to-AppAction mappings");
    }

    /**
     * Re-reads one package from two sources, validates the merged list, stores or drops the cache
     * entry, and rebuilds the routes; each source falls back to an empty list on failure so one
     * source failing does not block the other.
     */
    public static final void refreshPackage(ActionsMetadataAggregator aggregator, String packageName) {
        String logTag = aggregator.logTag;
        Log.d(logTag, "========================================");
        Log.d(logTag, "Updating action cache for package: " + packageName);
        Log.d(logTag, "========================================");
        Context context = aggregator.context;
        Log.d("AppActionsMetadataAggregator", "========================================");
        Log.d("AppActionsMetadataAggregator", "getActionSchemasForPackageNameIncludingAppFunctions");
        Log.d("AppActionsMetadataAggregator", "  packageName: " + packageName);
        Log.d("AppActionsMetadataAggregator", "========================================");
        PackageManager packageManager = context.getPackageManager();
        ArrayList actions = new ArrayList();
        Log.d("AppActionsMetadataAggregator", "Getting XML-based actions for package: " + packageName);
        RuntimeChecks.checkPackageFlags(packageManager, 0);
        Log.d("AppActionsMetadataAggregator", "getActionSchemasForPackageName: " + packageName);
        List xmlActions;
        try {
            // GET_PERMISSIONS | GET_META_DATA
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 4224);
            // checkPermission returns 0 (PERMISSION_GRANTED) only when the permission is held; any
            // other result leaves the package with no manifest actions.
            if (packageManager.checkPermission("horizonos.permission.APPACTIONS_REGISTRATION", packageName) != 0) {
                Log.d("AppActionsMetadataAggregator",
                        "package " + packageName + " does not hold the registration permission, skipping");
                xmlActions = Collections.emptyList();
            } else {
                xmlActions = ActionsManifestParser.getActionSchemas(packageInfo, packageManager, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package or any lookup error gives zero manifest actions, and the
            // AppFunction half below still runs.
            Log.e("AppActionsMetadataAggregator", "package " + packageName + " not found", e);
            xmlActions = Collections.emptyList();
        } catch (Exception e) {
            Log.e("AppActionsMetadataAggregator", "failed to get package info for " + packageName, e);
            xmlActions = Collections.emptyList();
        }
        Log.d("AppActionsMetadataAggregator", "Found " + xmlActions.size() + " XML-based actions for " + packageName);
        actions.addAll(xmlActions);
        Log.d("AppActionsMetadataAggregator", "Getting AppFunctions for package: " + packageName);
        Log.d("AppActionsMetadataAggregator", "getAppFunctionSchemasForPackage: " + packageName);
        List appFunctionActions;
        try {
            InjectedLazy providerLazy = new InjectedLazy(context, InjectionIds.APP_FUNCTIONS_PROVIDER);
            if (!((AppFunctionsProviderImpl) providerLazy.get()).isAvailable()) {
                Log.d("AppActionsMetadataAggregator", "AppFunctions not available on this device or build");
                appFunctionActions = Collections.emptyList();
            } else {
                AppFunctionsProviderImpl provider = (AppFunctionsProviderImpl) providerLazy.get();
                Log.d("AppFunctionsProviderImpl", "getAppFunctionsForPackage(" + packageName + ")");
                // Starts empty so missing permissions or a lookup exception yield zero
                // AppFunctions instead of aborting the refresh.
                List functions = Collections.emptyList();
                if (!AppFunctionsProviderImpl.hasRequiredPermissions(provider)) {
                    Log.w("AppFunctionsProviderImpl",
                            "Cannot get AppFunctions for package: required permissions not granted");
                } else {
                    try {
                        AppFunctionsMetadataProvider metadataProvider =
                                (AppFunctionsMetadataProvider) provider.metadataProvider.getValue();
                        Log.d("AppFunctionsMetadataProvider", "========================================");
                        Log.d("AppFunctionsMetadataProvider", "getAppFunctionsForPackage() called");
                        Log.d("AppFunctionsMetadataProvider", "  packageName: " + packageName);
                        Log.d("AppFunctionsMetadataProvider", "========================================");
                        Iterable allFunctions = metadataProvider.getAllAppFunctions();
                        ArrayList matching = new ArrayList();
                        // getAllAppFunctions is not scoped to a package, so results are kept only
                        // on an exact packageName match.
                        for (Object function : allFunctions) {
                            if (RuntimeChecks.areEqual(((AppFunctionMetadata) function).packageName, packageName)) {
                                matching.add(function);
                            }
                        }
                        Log.d("AppFunctionsMetadataProvider",
                                "Found " + matching.size() + " functions for package " + packageName);
                        functions = matching;
                    } catch (SecurityException e) {
                        Log.w("AppFunctionsProviderImpl",
                                "SecurityException getting AppFunctions for package " + packageName, e);
                    } catch (Exception e) {
                        Log.e("AppFunctionsProviderImpl", "Error getting AppFunctions for package " + packageName, e);
                    }
                }
                Log.d("AppActionsMetadataAggregator",
                        "Found " + functions.size() + " AppFunctions for package " + packageName);
                ArrayList converted = new ArrayList();
                // Assigned before the loop so a function that fails to convert is skipped on its
                // own while the others are kept.
                appFunctionActions = converted;
                for (AppFunctionMetadata function : (List<AppFunctionMetadata>) functions) {
                    try {
                        ActionSchemaParcelable action = AppFunctionConverter.convert(function);
                        converted.add(action);
                        Log.d("AppActionsMetadataAggregator",
                                "  Converted: " + function.functionId + " -> " + action.schemaId);
                    } catch (Exception e) {
                        Log.e("AppActionsMetadataAggregator", "Failed to convert AppFunction: " + function.functionId, e);
                    }
                }
            }
        } catch (Exception e) {
            // Covers provider creation and the availability check, which the inner catches do not.
            Log.e("AppActionsMetadataAggregator", "Error getting AppFunction schemas for package " + packageName, e);
            appFunctionActions = Collections.emptyList();
        }
        Log.d("AppActionsMetadataAggregator",
                "Found " + appFunctionActions.size() + " AppFunction actions for " + packageName);
        actions.addAll(appFunctionActions);
        Log.d("AppActionsMetadataAggregator", "Total actions for " + packageName + ": " + actions.size());
        Log.d(logTag, "Discovered " + actions.size() + " actions for package: " + packageName);
        // Both sources pass through validation together, and only its output reaches the cache.
        List validated = aggregator.actionValidator.validateActions(actions);
        Log.d(logTag, "Validated " + validated.size() + " actions for package: " + packageName);
        // Removing the key on an empty result means getActions and getResources stop returning the
        // package's earlier schemas.
        if (validated.isEmpty()) {
            Log.d(logTag, "No validated actions found, clearing cache for this package");
            aggregator.packageActions.remove(packageName);
        } else {
            Log.d(logTag, "Adding " + validated.size() + " validated actions to cache");
            aggregator.packageActions.put(packageName, validated);
            for (ActionSchemaParcelable action : (List<ActionSchemaParcelable>) validated) {
                ActionSchemaLogger.log(action, logTag);
            }
        }
        // Runs after both the put and the remove so functionRoutes always matches the cache just
        // written.
        rebuildActionMappings(aggregator);
    }

    /**
     * Drops every execution type cache entry whose key starts with "&lt;packageName&gt;:".
     */
    public final void clearExecutionTypeCache(String packageName) {
        Set cacheKeys = this.executionTypeCache.keySet();
        ArrayList keysToRemove = new ArrayList();
        for (Object key : cacheKeys) {
            String cacheKey = (String) key;
            // The colon keeps matches exact: for "com.foo", the key "com.foo:x" is removed but
            // "com.foobar:x" is not.
            String prefix = packageName + ':';
            if (cacheKey.startsWith(prefix)) {
                keysToRemove.add(key);
            }
        }

        // Removal runs as a second pass over the collected keys, after the scan over the key set
        // has finished.
        Iterator iterator = keysToRemove.iterator();
        while (iterator.hasNext()) {
            this.executionTypeCache.remove(iterator.next());
        }

        if (!keysToRemove.isEmpty()) {
            Log.d(this.logTag, "Cleared " + keysToRemove.size() + " execution type cache entries for " + packageName);
        }
    }

    /**
     * Returns cached schemas whose enabled flag is false: other packages' first, then the hosting
     * app's own (context.getPackageName()) minus any schemaId already supplied elsewhere, and
     * finally the flag-dependent AppFunction filter.
     */
    public final ActionSchemaParcelable[] getActions() {
        Log.d(this.logTag, "getting actions...");
        String packageName = this.context.getPackageName();
        ArrayList results = new ArrayList();
        HashSet federatedSchemaIds = new HashSet();
        Iterator packages = this.packageActions.keySet().iterator();
        while (packages.hasNext()) {
            String actionPackage = (String) packages.next();
            if (!RuntimeChecks.areEqual(actionPackage, packageName)) {
                List actions = (List) this.packageActions.get(actionPackage);
                // A concurrent refresh can remove a package between the key iteration and this
                // get, so null is treated as an empty list.
                if (actions == null) {
                    actions = Collections.emptyList();
                }
                Log.d(this.logTag, "Processing cached actions for federated package: " + actionPackage);
                for (ActionSchemaParcelable action : (List<ActionSchemaParcelable>) actions) {
                    // Only schemas with enabled false count as actions here; getResources takes
                    // the enabled ones.
                    if (!action.enabled) {
                        federatedSchemaIds.add(action.schemaId);
                        results.add(action);
                    }
                }
            }
        }

        List actions = (List) this.packageActions.get(packageName);
        if (actions != null) {
            Log.d(this.logTag, "Processing cached actions for self-hosted package: " + packageName);
            for (ActionSchemaParcelable action : (List<ActionSchemaParcelable>) actions) {
                if (!action.enabled) {
                    // If another package already supplied schemaId "x.play", the app's own
                    // "x.play" is dropped so the other package's copy is returned.
                    if (federatedSchemaIds.contains(action.schemaId)) {
                        Log.d(this.logTag, "Skipping self-hosted action " + action.schemaId + " — federated implementation exists");
                        continue;
                    }
                    results.add(action);
                }
            }
        }

        String flagKey = "assistant_on_oculus:enable_appfunction";
        boolean enableAppFunctions = this.featureFlags.isEnabled(flagKey);
        Log.d(this.logTag, "AppFunction routing enabled (enableMcpSi): " + enableAppFunctions);

        // mappingKeys is a live view of route keys, while validSchemaIds is a set copy of route
        // values for membership checks.
        Set mappingKeys = this.functionRoutes.keySet();
        Collection mappedSchemaIds = this.functionRoutes.values();
        Set validSchemaIds = new HashSet(mappedSchemaIds);
        ArrayList filteredResults = new ArrayList();
        Iterator iterator = results.iterator();

        // With the flag off, AppFunctions that duplicate an AppAction are dropped;
        // with it on, AppActions that have an AppFunction replacement are dropped.
        while (iterator.hasNext()) {
            ActionSchemaParcelable action = (ActionSchemaParcelable) iterator.next();
            String schemaId = action.schemaId;
            boolean isAppFunction = schemaId.startsWith("appfunction://");
            if (!enableAppFunctions) {
                if (isAppFunction && mappingKeys.contains(action.schemaId)) {
                    Log.d(this.logTag, "GK OFF: Filtering out AppFunction " + action.schemaId + " — AppAction exists");
                    continue;
                }
            } else if (!isAppFunction && validSchemaIds.contains(action.schemaId)) {
                Log.d(this.logTag, "GK ON: Filtering out AppAction " + action.schemaId + " — AppFunction replacement exists");
                continue;
            }

            filteredResults.add(action);
        }

        Log.d(this.logTag, "Found " + filteredResults.size() + " actions (after deduplication, GK="
                + (enableAppFunctions ? "ON" : "OFF") + ")");

        // Passing an empty array lets toArray allocate a correctly typed result; with nothing left
        // the caller gets an empty array, not null.
        return (ActionSchemaParcelable[]) filteredResults.toArray(new ActionSchemaParcelable[0]);
    }

    /**
     * Returns every cached schema with enabled true from all packages, the app's own included,
     * without the deduplication or flag filter getActions applies.
     */
    public final ActionSchemaParcelable[] getResources() {
        Log.d(logTag, "getting resources...");
        ArrayList results = new ArrayList();
        Iterator iterator = packageActions.keySet().iterator();

        while (iterator.hasNext()) {
            List actions = (List) packageActions.get(iterator.next());
            // Same null handling as getActions for a package removed during iteration.
            if (actions == null) actions = Collections.emptyList();
            for (ActionSchemaParcelable schema : (List<ActionSchemaParcelable>) actions) {
                if (schema.enabled) {
                    results.add(schema);
                }
            }
        }

        Log.d(logTag, "Found " + results.size() + " resources");

        return (ActionSchemaParcelable[]) results.toArray(new ActionSchemaParcelable[0]);
    }
}
