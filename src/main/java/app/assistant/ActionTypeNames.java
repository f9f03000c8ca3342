package app.assistant;

import com.lorletix.systemintelligence.appactions.ActionParameterTypeParcelable;

/**
 * The manifest name of a parameter type (ActionsManifestParser.parseParameterType read backwards):
 * base types 1 int, 2 bool, 3 string, 4 long, 5 float; base type 0 is the reference type and is
 * named by its typeName.
 */
public final class ActionTypeNames {
    public static final ActionTypeNames INSTANCE = new ActionTypeNames();

    private ActionTypeNames() {
    }

    public final String nameOf(ActionParameterTypeParcelable type) {
        switch (type.baseType) {
            case 1: return "int";
            case 2: return "bool";
            case 3: return "string";
            case 4: return "long";
            case 5: return "float";
            case 0:
                if (type.typeName != null) {
                    return type.typeName;
                }
                // fall through
            default:
                return "unknown(" + type.baseType + ")";
        }
    }
}
