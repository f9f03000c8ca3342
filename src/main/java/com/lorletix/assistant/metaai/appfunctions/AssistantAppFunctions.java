/*
 * Keeps an Android context and a functions bridge for app functions. It also has a static helper
 * that runs an intent through an ActionExecutor and turns the outcome into an
 * AssistantActionResult.
 */
package com.lorletix.assistant.metaai.appfunctions;

import app.assistant.Preconditions2;
import app.assistant.ActionResult;
import app.assistant.ActionResults;
import app.assistant.ActionExecutor;
import shared.AppFunctionsBridge;

import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.metaai.appfunctions.model.AssistantActionResult;

public final class AssistantAppFunctions {
    public final Context appContext;
    public final AppFunctionsBridge functionsBridge;

    public AssistantAppFunctions(Context context, AppFunctionsBridge appFunctionsBridge) {
        Preconditions2.checkNotNullParameter(appFunctionsBridge, 1);
        this.appContext = context;
        this.functionsBridge = appFunctionsBridge;
    }

    /**
     * Static, so it uses neither field. Example: a failure whose exception has a null message
     * yields (false, "Action failed"), and a success yields (true, null).
     */
    public static final AssistantActionResult toActionResult(Intent intent, ActionExecutor actionExecutor) {
        Object outcome = actionExecutor.execute(intent);
        // Any outcome that is not an ActionResult (a failure) counts as success, and no message is attached.
        if (!(outcome instanceof ActionResult)) {
            return new AssistantActionResult(true, null);
        }
        // Report the failure's message, falling back to a generic one.
        Throwable error = ActionResults.exceptionOf(outcome);
        String message;
        if (error == null || (message = error.getMessage()) == null) {
            message = "Action failed";
        }
        return new AssistantActionResult(false, message);
    }
}
