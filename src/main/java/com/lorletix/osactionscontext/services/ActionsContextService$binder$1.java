/*
 * Serves the three calls of the service's binder interface: a full context snapshot, a context
 * lookup for one named ontology, and dispatch of an action to its handler. Each call reaches the
 * owning ActionsContextService through the single field set in the constructor, and reads the
 * provider and handler maps that service builds when it is constructed. The two context calls
 * block on the service's readiness latch, so they return only after its onCreate has finished. The
 * context calls log start and end events. Dispatch logs a received event and, on most paths, an
 * invoke event.
 */
package com.lorletix.osactionscontext.services;

import app.assistant.ActionCatalog;
import app.assistant.ActionExecutor;
import app.assistant.ActionItem;
import app.assistant.ActionResult;
import app.assistant.ActionResults;
import app.assistant.ActionSchema;
import app.assistant.AppInfo;
import app.assistant.ArrayLists;
import app.assistant.BoolOps;
import app.assistant.BoxedFlags;
import app.assistant.ClassRefs;
import app.assistant.ComposerUtils;
import app.assistant.ConfigMapFactory;
import app.assistant.ContextEntryUtils;
import app.assistant.ContextKeys;
import app.assistant.ContextProvider;
import app.assistant.ContextSchema;
import app.assistant.ContextSchemaFinder;
import shared.DispatcherHolder;
import app.assistant.EventLogger;
import app.assistant.Exceptions;
import app.assistant.HashCapacity;
import app.assistant.Logger2;
import app.assistant.LoggerHolder;
import app.assistant.PackageContextProvider;
import app.assistant.Preconditions3;
import app.assistant.ScopeRegistry;
import app.assistant.ScopedProvider;
import app.assistant.SuspendBlock;
import app.assistant.TaskRunner;
import app.assistant.VolumetricWindow;
import app.assistant.VolumetricWindows;

import android.content.Intent;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;
import com.lorletix.osactionscontext.IActionsContextService$Stub;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

public final class ActionsContextService$binder$1 extends IActionsContextService$Stub {
    /**
     * Owning service. All three calls read its latch, maps, package provider and event logger
     * through this reference.
     */
    public final ActionsContextService service;

    public ActionsContextService$binder$1(ActionsContextService actionsContextService) {
        this.service = actionsContextService;
    }

    @Override
    public final String getCurrentContext() {
        // Any Throwable leaves through rethrow unwrapped, including the checked
        // InterruptedException from the latch wait. A failure in a single provider is caught
        // separately below and does not reach this catch.
        try {
            Logger2.logInfoMessage("ActionsContextService", "Building and fetching full context");
            ActionsContextService service = this.service;
            LoggerHolder loggerDelegate = service.loggerHolder.delegate;
            EventLogger.logEvent(null, LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "GET_CONTEXT_START", null, null, null);
            // Holder the SuspendBlock writes the finished string into. It starts as the empty
            // string, which is what the call returns if the block never assigns it.
            Ref.ObjectRef context = new Ref.ObjectRef();
            context.element = "";
            long startTime = System.currentTimeMillis();
            // Waits until onCreate counts the latch down, so the provider maps and the package
            // provider are ready. The elapsed time logged below includes this wait.
            service.readyLatch.await();
            Map providers = service.contextProviders;
            Map contextValues = HashCapacity.newMapForSizeOf(providers);
            Iterator iterator = ArrayLists.entryIterator(providers);
            while (true) {
                boolean hasNext = iterator.hasNext();
                // A provider that throws leaves this null, and the null is still stored under its
                // key.
                ContextEntry value = null;
                if (!hasNext) {
                    break;
                }
                Map.Entry providerEntry = (Map.Entry) iterator.next();
                Object key = providerEntry.getKey();
                // A failing provider is logged and recorded as null instead of aborting the whole
                // snapshot.
                try {
                    value = ((ContextProvider) providerEntry.getValue()).getContext();
                } catch (Exception e) {
                    StringBuilder builder = ArrayLists.newStringBuilder().append("Error retrieving context value for ")
                            .append(providerEntry.getKey()).append(": ");
                    String message = BoolOps.buildMessage(e.getMessage(), builder);
                    Logger2.logErrorMessage("ActionsContextService", message);
                    EventLogger.logErrorEvent(LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "GET_CONTEXT_ERROR", null, null, message);
                }
                contextValues.put(key, value);
            }
            Collection items = ArrayLists.newArrayList();
            Iterator valueIterator = BoolOps.mapEntryIterator(contextValues);
            while (valueIterator.hasNext()) {
                Map.Entry item = BoxedFlags.nextEntry(valueIterator);
                Object k = item.getKey();
                Object v = item.getValue();
                ActionItem pair;
                // Pairs with a null key or value are skipped, so failed providers leave no entry.
                // For example, three providers where one throws yield two items.
                if (k != null && v != null) {
                    pair = ActionItem.of(k, v);
                } else {
                    pair = null;
                }
                if (pair != null) {
                    items.add(pair);
                }
            }
            Map configMap = ConfigMapFactory.fromItems(items);
            // Copied into a LinkedHashMap so the installed-apps entry can be added. That context
            // is absent from the provider map and is built here from the package provider's cached
            // package infos instead.
            Map updatedConfig = new LinkedHashMap<>(configMap);
            ContextSchema installedApps = ContextSchemaFinder.findByName("INSTALLED_APPS");
            // If no schema named INSTALLED_APPS is found, the snapshot goes out without installed
            // apps.
            if (installedApps != null) {
                LoggerHolder packageProviderHolder = service.contextManager.delegate;
                Map packageInfos = ConfigMapFactory.fromMap(((PackageContextProvider) packageProviderHolder.get()).cachedPackageInfos);
                updatedConfig.put(installedApps, ContextEntryUtils.createInstalledAppsEntry((PackageContextProvider) packageProviderHolder.get(), packageInfos));
            }
            // The block receives the assembled map, the service and the result holder. The result
            // is read from the holder only after TaskRunner.run returns.
            SuspendBlock block = new SuspendBlock(updatedConfig, service, context, null, 34);
            TaskRunner.run(DispatcherHolder.INSTANCE, block);
            // Despite its name, this is the elapsed duration in milliseconds, latch wait included.
            long endTime = System.currentTimeMillis() - startTime;
            Logger2.logDebugMessage("ActionsContextService", BoolOps.buildMessage(" ms", BoolOps.startBuilder("Time to build full context: ").append(endTime)));
            EventLogger.logEvent(null, LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "GET_CONTEXT_END", null, null, null);
            return (String) context.element;
        } catch (Throwable thrown) {
            // rethrow never returns. The outer throw only gives the catch block a terminating
            // statement under Java's flow rules.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String queryAction(String ontology, String contextId) {
        try {
            // A failed check throws before any event is logged.
            Preconditions3.checkBothNotNull(ontology, contextId);
            Logger2.logInfoMessage("ActionsContextService",
                    Exceptions.concatFour("Building and fetching context for ontology: ", ontology, ", contextId: ", contextId));
            ActionsContextService service = this.service;
            LoggerHolder loggerDelegate = service.loggerHolder.delegate;
            EventLogger.logEvent(null, LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "GET_CONTEXT_START", null, null, null);
            long startTime = System.currentTimeMillis();
            // Uses the same readiness wait as the full snapshot, even though only one ontology is
            // built.
            service.readyLatch.await();
            String contextJson;
            // Only two ontology strings are recognised. Anything else falls through to the empty
            // object "{}".
            if (ontology.equals("horizonos.appcontext.LAUNCH_INTENT_URI")) {
                PackageContextProvider packageProvider = (PackageContextProvider) ScopedProvider.getValue(service.contextManager);
                Logger2.logDebugMessage("PackageContextProvider", ComposerUtils.concatTwoToString("Getting activity context for contextId: ", contextId, ArrayLists.newStringBuilder()));
                // Looks up the contextId in the cached package infos. A missing entry and an entry
                // with a null launchIntentUri both give "{}" and the same warning.
                AppInfo info = (AppInfo) packageProvider.cachedPackageInfos.get(contextId);
                if (info != null) {
                    String intentUri = info.launchIntentUri;
                    if (intentUri != null) {
                        Logger2.logDebugMessage("PackageContextProvider", Exceptions.concatFour("Found intent URI for contextId ", contextId, ": ", intentUri));
                        // The URI is placed between literal quotes, so a URI u yields
                        // {"launch_intent_uri": "u"}.
                        contextJson = Exceptions.concatThree("{\"launch_intent_uri\": \"", intentUri, "\"}");
                    } else {
                        Exceptions.logWarning("No intent URI found for contextId: ", contextId, "PackageContextProvider");
                        contextJson = "{}";
                    }
                } else {
                    Exceptions.logWarning("No intent URI found for contextId: ", contextId, "PackageContextProvider");
                    contextJson = "{}";
                }
            } else if (ontology.equals("horizonos.appcontext.VOLUMETRIC_WINDOW_TOKEN")) {
                List windows = VolumetricWindows.getWindows((VolumetricWindows) ScopeRegistry.getOrCreate(service, ContextKeys.VOLUMETRIC_WINDOWS_PROVIDER));
                // An empty window list returns a fixed string holding an empty array, the same
                // shape the built path produces.
                if (windows.isEmpty()) {
                    contextJson = "{\"volumetric_windows\":[]}";
                } else {
                    JSONArray windowsArray = ClassRefs.newJsonArray();
                    // Each window becomes one object. window_id, package_name, is_visible and
                    // is_gaze_window are written for every window, while display_name,
                    // window_width and window_height are omitted when null.
                    for (VolumetricWindow window : (List<VolumetricWindow>) windows) {
                        JSONObject windowObj = ClassRefs.newJsonObject();
                        windowObj.put("window_id", window.windowId);
                        windowObj.put("package_name", window.packageName);
                        String displayName = window.displayName;
                        if (displayName != null) {
                            windowObj.put("display_name", displayName);
                        }
                        Number windowWidth = window.windowWidth;
                        if (windowWidth != null) {
                            // intValue truncates toward zero, so a width of 1279.8 is written as
                            // 1279.
                            windowObj.put("window_width", windowWidth.intValue());
                        }
                        Number windowHeight = window.windowHeight;
                        if (windowHeight != null) {
                            windowObj.put("window_height", windowHeight.intValue());
                        }
                        windowObj.put("is_visible", window.isVisible);
                        windowObj.put("is_gaze_window", window.isGazeWindow);
                        windowsArray.put(windowObj);
                    }
                    JSONObject wrapper = ClassRefs.newJsonObject();
                    wrapper.put("volumetric_windows", windowsArray);
                    contextJson = wrapper.toString();
                    Preconditions3.checkNotNullString(contextJson);
                }
            } else {
                // An unknown ontology is logged as an error but still returns "{}" rather than
                // throwing.
                Logger2.logErrorMessage("ActionsContextService",
                        Exceptions.concatThree("Unknown ontology requested: ", ontology, ", returning empty context"));
                contextJson = "{}";
            }
            long endTime = System.currentTimeMillis() - startTime;
            StringBuilder builder = ArrayLists.newStringBuilder();
            builder.append("Time to build context for ontology ");
            BoxedFlags.appendValue(ontology, builder);
            Logger2.logDebugMessage("ActionsContextService", BoolOps.buildMessage(" ms", builder.append(endTime)));
            EventLogger.logEvent(null, LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "GET_CONTEXT_END", null, null, null);
            return contextJson;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void dispatchAction(Intent action, String actionJson, long actionFbid) {
        // Checked outside the try, so a failure here reaches the caller instead of being logged
        // and swallowed by the catch at the end.
        Preconditions3.checkIntentAndAction(action, actionJson);
        try {
            StringBuilder builder = ArrayLists.newStringBuilder().append("FBID: ").append(actionFbid).append(", intent: ");
            Logger2.logInfoMessage("ActionsContextService", BoxedFlags.appendAndGet(action.getExtras(), builder));
            ActionsContextService service = this.service;
            LoggerHolder loggerDelegate = service.loggerHolder.delegate;
            EventLogger eventLogger = LoggerHolder.eventLoggerOf(loggerDelegate);
            // The fbid as text is attached to the received event and to every invoke event of this
            // call.
            String fbidString = String.valueOf(actionFbid);
            EventLogger.logEvent(null, eventLogger, null, null, "APP_ACTION_RECEIVED", fbidString, actionJson, null);
            Map actionHandlersMap = service.actionHandlers;
            // The fbid is searched in the full catalog, while the handler map may hold only
            // ActionCatalog.actions when the navigator state is off. A catalog fbid can therefore
            // still end in the "No action found" branch.
            Iterable allActions = ActionCatalog.allActions;
            Object foundAction = null;
            for (Object element : allActions) {
                if (((ActionSchema) element).actionName.getFbid() == actionFbid) {
                    foundAction = element;
                    break;
                }
            }
            // foundAction is null when no catalog entry has this fbid. The handler map has no null
            // key, so containsKey is false and the call falls to the not-found log.
            if (actionHandlersMap.containsKey((ActionSchema) foundAction)) {
                Object handlerAction = null;
                // Repeats the search above and so finds the same element, which becomes the key
                // for the handler lookup.
                for (Object element : allActions) {
                    if (((ActionSchema) element).actionName.getFbid() == actionFbid) {
                        handlerAction = element;
                        break;
                    }
                }
                ActionExecutor executor = (ActionExecutor) actionHandlersMap.get((ActionSchema) handlerAction);
                // A key mapped to a null handler returns without any invoke event.
                if (executor != null) {
                    Logger2.logInfoMessage("ActionsContextService", ClassRefs.appendLongAndGet(BoolOps.startBuilder("Performing action: "), actionFbid));
                    Object result = executor.execute(action);
                    // Any ActionResult returned is treated as a failure. Every other return value,
                    // null included, counts as success.
                    if (result instanceof ActionResult) {
                        Throwable exception = ActionResults.exceptionOf(result);
                        String failure;
                        if (exception != null) {
                            // The failure text is the full stack trace of the result's exception,
                            // or a fixed note when the result carries none.
                            StringWriter writer = new StringWriter();
                            exception.printStackTrace(new PrintWriter(writer));
                            failure = writer.toString();
                            Preconditions3.checkNotNullString(failure);
                        } else {
                            failure = "No exception available";
                        }
                        Exceptions.logFailure("Failure: ", failure, "ActionsContextService");
                        EventLogger.logErrorEvent(LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "APP_ACTION_INVOKE", fbidString, actionJson, failure);
                        return;
                    }
                    Logger2.logInfoMessage("ActionsContextService", "Success");
                    EventLogger.logEvent(null, LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "APP_ACTION_INVOKE", fbidString, actionJson, null);
                    return;
                }
                return;
            }
            String message = ClassRefs.appendLongAndGet(BoolOps.startBuilder("No action found for "), actionFbid);
            Logger2.logDebugMessage("ActionsContextService", message);
            EventLogger.logErrorEvent(LoggerHolder.eventLoggerOf(loggerDelegate), null, null, "APP_ACTION_INVOKE", fbidString, actionJson, message);
        } catch (Exception e) {
            String message = ComposerUtils.concatTwoToString("Error performing action: ", e.getMessage(), ArrayLists.newStringBuilder());
            Logger2.logErrorMessage("ActionsContextService", message);
            EventLogger.logErrorEvent(LoggerHolder.eventLoggerOf(this.service.loggerHolder), null, null, "APP_ACTION_INVOKE", String.valueOf(actionFbid), actionJson, message);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need not declare checked
        // exceptions. The cast is erased and the original object is thrown.
        throw (T) thrown;
    }
}
