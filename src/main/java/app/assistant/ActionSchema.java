/*
 * Immutable value describing one assistant action: a package name, an action type, a
 * natural-language description and a parameter list, with equals, hashCode and toString built from
 * all four fields.
 */
package app.assistant;

import java.util.List;

public final class ActionSchema extends BaseValue {
    public final String packageName;
    public final ActionType actionName;
    public final NLDescription naturalLanguageDescription;
    public final List parameters;

    /**
     * The arguments come in a different order from the fields: action type and description first,
     * then the package name and the parameter list.
     */
    public ActionSchema(ActionType actionName, NLDescription naturalLanguageDescription, String str, List list) {
        super(0);
        this.packageName = str;
        this.actionName = actionName;
        this.naturalLanguageDescription = naturalLanguageDescription;
        this.parameters = list;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSchema)) {
            return false;
        }
        ActionSchema actionSchema = (ActionSchema) obj;
        // The package name, description and parameters are compared with null-safe areEqual, but
        // the action type with ==, so two schemas match only when they hold the same ActionType
        // object.
        return Preconditions2.areEqual(this.packageName, actionSchema.packageName) && this.actionName == actionSchema.actionName && Preconditions2.areEqual(this.naturalLanguageDescription, actionSchema.naturalLanguageDescription) && Preconditions2.areEqual(this.parameters, actionSchema.parameters);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields as ((pkg * 31 + action) * 31 + description) * 31, then combineHash
        // mixes in the parameters; a null package contributes 0, while a null action type or
        // description throws here.
        int hashCode = ((((CommonUtils.stringHashOrZero(this.packageName) * 31) + this.actionName.hashCode()) * 31) + this.naturalLanguageDescription.hashCode()) * 31;
        return CommonHelpers.combineHash(this.parameters, hashCode);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builderM = ValueHelpers.newStringBuilder();
        builderM.append("ActionSchema(packageName=");
        builderM.append(this.packageName);
        builderM.append(", actionName=");
        builderM.append(this.actionName);
        builderM.append(", naturalLanguageDescription=");
        builderM.append(this.naturalLanguageDescription);
        builderM.append(", parameters=");
        return CommonUtils.appendParenCloseChar(this.parameters, builderM);
    }
}
