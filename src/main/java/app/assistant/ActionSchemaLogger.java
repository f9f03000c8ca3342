package app.assistant;

import android.util.Log;

import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;

/**
 * Logs one cached action schema. The schema's fields hold what ActionsManifestParser read:
 * schemaId the action name, actionType its package, name its app function id, category its fbid,
 * enabled whether it is a resource.
 */
public final class ActionSchemaLogger {
    private ActionSchemaLogger() {
    }

    public static void log(ActionSchemaParcelable action, String tag) {
        Log.d(tag, "  action " + action.schemaId + " (package " + action.actionType + ", fbid " + action.category
                + (action.name != null ? ", appFunctionId " + action.name : "") + (action.enabled ? ", resource" : "") + ")");
        ActionParameterSchemaParcelable[] parameters = action.parameters;
        if (parameters != null) {
            for (ActionParameterSchemaParcelable parameter : parameters) {
                Log.d(tag, "    parameter " + parameter.name + ": "
                        + (parameter.type != null ? ActionTypeNames.INSTANCE.nameOf(parameter.type) : "no type")
                        + (parameter.required ? " (optional)" : ""));
            }
        }
        if (action.result != null && action.result.type != null) {
            Log.d(tag, "    returns " + ActionTypeNames.INSTANCE.nameOf(action.result.type));
        }
    }
}
