package com.lorletix.systemintelligence.appactionsservice;

import app.assistant.ActionsMetadataAggregator;
import app.assistant.AppFunctionSuccess;

import android.os.Bundle;
import android.util.Log;

import com.lorletix.systemintelligence.appactions.ActionBasicValueParcelable;
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParameterParcelable;
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParcelable;
import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.IAppActionExecutionCallback;
import com.lorletix.systemintelligence.appactions.IAppActionsService$Stub;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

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
     * Runs the action the request names (by schema id) through the app-functions provider, with the
     * request's parameters, and returns its answer as JSON text; an unknown action or a failure is
     * answered with "error: " and its error.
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
            Object result = service.appFunctionsProvider.execute(parametersOf(request, schema), schema.schemaId, schema.actionType);
            if (!(result instanceof AppFunctionSuccess)) {
                Log.e(AppActionsService.logTag, "Failed to execute " + request.actionName + ": " + result);
                return "error: " + result;
            }
            Bundle answer = ((AppFunctionSuccess) result).getResult();
            JSONObject json = new JSONObject();
            for (String key : answer.keySet()) {
                json.put(key, JSONObject.wrap(answer.get(key)));
            }
            return json.toString();
        } catch (RuntimeException | JSONException e) {
            Log.e(AppActionsService.logTag, "Failed to execute " + request.actionName, e);
            return "error: " + e.getMessage();
        }
    }

    /**
     * The request's parameters as the function gets them: each basic value read by its parameter's
     * type in the schema, or by its own valueType when the schema has no such parameter (the
     * manifest's codes: 1 int, 2 bool, 3 string, 4 long, 5 float; others are left out).
     */
    private static Bundle parametersOf(ActionExecutionRequestParcelable request, ActionSchemaParcelable schema) {
        Bundle parameters = new Bundle();
        for (ActionExecutionRequestParameterParcelable parameter : request.parameters != null
                ? request.parameters : new ActionExecutionRequestParameterParcelable[0]) {
            ActionBasicValueParcelable value = parameter.value != null ? parameter.value.basicValue : null;
            if (value == null) {
                continue;
            }
            byte type = value.valueType;
            for (ActionParameterSchemaParcelable declared : schema.parameters != null
                    ? schema.parameters : new ActionParameterSchemaParcelable[0]) {
                if (declared.name.equals(parameter.name) && declared.type != null) {
                    type = declared.type.baseType;
                }
            }
            switch (type) {
                case 1: parameters.putInt(parameter.name, value.intValue); break;
                case 2: parameters.putBoolean(parameter.name, value.boolValue); break;
                case 3: parameters.putString(parameter.name, value.stringValue); break;
                case 4: parameters.putLong(parameter.name, value.longValue); break;
                case 5: parameters.putFloat(parameter.name, value.floatValue); break;
                default: Log.w(AppActionsService.logTag, "No basic value of type " + type + " for " + parameter.name);
            }
        }
        return parameters;
    }

    @Override
    public String getServiceInfo() {
        ActionsMetadataAggregator cache = service.actionCacheManager;
        return "AppActionsService ready=" + service.ready + " packages="
                + (cache == null ? 0 : cache.packageActions.size()) + " callbacks=" + service.callbacks.size();
    }
}
