package com.lorletix.systemintelligence.appactionsservice;

import app.assistant.ActionSchemaCallable;
import app.assistant.ActionsMetadataAggregator;

import android.util.Log;

import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.IAppActionExecutionCallback;
import com.lorletix.systemintelligence.appactions.IAppActionsService$Stub;

import java.util.List;

/** The binder of AppActionsService: answers from the service's action cache. */
public final class AppActionsService$binder$1 extends IAppActionsService$Stub {
    public final AppActionsService service;

    public AppActionsService$binder$1(AppActionsService service) {
        this.service = service;
    }

    /**
     * The actions of the given package, or of all packages (deduplicated against app functions)
     * when packageName is null; an empty array before the cache is ready. The flags are not read.
     */
    @Override
    public ActionSchemaParcelable[] getActionSchemas(String packageName, byte flags) {
        ActionsMetadataAggregator cache = service.actionCacheManager;
        if (cache == null) {
            Log.w(AppActionsService.logTag, "getActionSchemas called before actionCacheManager initialized");
            return new ActionSchemaParcelable[0];
        }
        if (packageName == null) {
            return cache.getActions();
        }
        List actions = (List) cache.packageActions.get(packageName);
        return actions == null ? new ActionSchemaParcelable[0]
                : (ActionSchemaParcelable[]) actions.toArray(new ActionSchemaParcelable[0]);
    }

    @Override
    public void registerCallback(IAppActionExecutionCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        String callbackId = callback.asBinder().toString();
        Log.i(AppActionsService.logTag, "Subscribing callback with ID: " + callbackId);
        service.callbacks.put(callbackId, callback);
    }

    /**
     * Runs the action the request names (by schema id) through the app-functions provider and
     * returns its result as text; an unknown action or a failure is answered with its error.
     */
    @Override
    public String executeAction(ActionExecutionRequestParcelable request) {
        if (request == null || request.actionName == null) {
            return "error: no action named";
        }
        ActionsMetadataAggregator cache = service.actionCacheManager;
        ActionSchemaParcelable schema = null;
        if (cache != null) {
            for (ActionSchemaParcelable candidate : cache.getActions()) {
                if (request.actionName.equals(candidate.schemaId)) {
                    schema = candidate;
                    break;
                }
            }
        }
        if (schema == null) {
            Log.e(AppActionsService.logTag, "Unknown action: " + request.actionName);
            return "error: unknown action " + request.actionName;
        }
        try {
            return String.valueOf(new ActionSchemaCallable(schema, 1, service).call());
        } catch (RuntimeException e) {
            Log.e(AppActionsService.logTag, "Failed to execute " + request.actionName, e);
            return "error: " + e.getMessage();
        }
    }

    @Override
    public String getServiceInfo() {
        ActionsMetadataAggregator cache = service.actionCacheManager;
        return "AppActionsService ready=" + service.ready + " packages="
                + (cache == null ? 0 : cache.packageActions.size()) + " callbacks=" + service.callbacks.size();
    }
}
