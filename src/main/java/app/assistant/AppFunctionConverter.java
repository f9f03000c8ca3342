package app.assistant;

import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionParameterTypeParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaResultParcelable;

import java.util.List;

/**
 * Turns an app function into an action schema, filled the way ActionsManifestParser fills one:
 * schemaId is the function's route "appfunction://&lt;functionId&gt;", actionType its package; it
 * names no replacing function (name, which an app action sets to the function that replaces it),
 * has no fbid (category) and is not a resource. Parameter and result
 * types map to the manifest's base types (bool, int, long, float, string); any other type is a
 * reference named after its data type.
 */
public final class AppFunctionConverter {
    private AppFunctionConverter() {
    }

    public static ActionSchemaParcelable convert(AppFunctionMetadata function) {
        ActionSchemaParcelable action = new ActionSchemaParcelable();
        action.schemaId = "appfunction://" + function.functionId;
        action.actionType = function.packageName;
        action.description = function.description;
        action.enabled = false;
        List parameters = function.parameters;
        ActionParameterSchemaParcelable[] converted = new ActionParameterSchemaParcelable[parameters.size()];
        for (int i = 0; i < converted.length; i++) {
            ParameterMetadata parameter = (ParameterMetadata) parameters.get(i);
            ActionParameterSchemaParcelable schema = new ActionParameterSchemaParcelable();
            schema.name = parameter.name;
            schema.type = typeOf(parameter.dataType);
            // The parser's isOptional flag travels in this field.
            schema.required = !parameter.isRequired;
            schema.helpText = parameter.description;
            converted[i] = schema;
        }
        action.parameters = converted;
        ResponseMetadata response = function.response;
        if (response != null && response.valueType != null && response.valueType.type != DataTypes.UNIT) {
            ActionSchemaResultParcelable result = new ActionSchemaResultParcelable();
            result.id = "default";
            result.type = typeOf(response.valueType);
            result.resultDescription = response.description;
            result.valid = response.valueType.isNullable;
            action.result = result;
        }
        return action;
    }

    private static ActionParameterTypeParcelable typeOf(DataTypeMetadata dataType) {
        ActionParameterTypeParcelable type = new ActionParameterTypeParcelable(0);
        switch (dataType.type) {
            case DataTypes.INT: type.baseType = 1; break;
            case DataTypes.BOOLEAN: type.baseType = 2; break;
            case DataTypes.STRING: type.baseType = 3; break;
            case DataTypes.LONG: type.baseType = 4; break;
            case DataTypes.FLOAT:
            case DataTypes.DOUBLE: type.baseType = 5; break;
            default:
                type.baseType = 0;
                type.typeName = dataType.dataTypeReference != null
                        ? dataType.dataTypeReference : DataTypes.nameOf(dataType.type);
        }
        return type;
    }
}
