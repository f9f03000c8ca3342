/*
 * Filters app actions found elsewhere against a map of built-in action schemas and returns the
 * ones that pass, in their input order. validateActions reads one device-config flag. It then
 * takes each action down one of two paths. If a built-in schema has the same name, the action is
 * compared with it: first the result's type, ontology and optionality, then the parameter names,
 * types, optionality and ontology. If not, it is checked as a novel action, which must carry its
 * own description. Matching built-ins copy their descriptions onto the discovered schema objects,
 * changing them in place. Rejected actions are left out, most of them with an error log naming the
 * first mismatch found.
 */
package app.assistant;

import android.util.Log;

import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionParameterTypeParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaResultParcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionValidator {
    /**
     * Built-in schemas keyed by action name. validateActions looks up each discovered action's
     * schemaId here.
     */
    public final Map knownActions;
    /**
     * Used only for the one boolean flag read at the start of validateActions.
     */
    public final DeviceConfigClient flags;
    public final String tag;

    /**
     * The map is stored as given rather than copied here, so later changes to it are seen by
     * validateActions.
     */
    public ActionValidator(DeviceConfigClient configClient, String str, Map map) {
        Preconditions2.checkNotNullPair(configClient, str);
        this.knownActions = map;
        this.flags = configClient;
        this.tag = str;
    }

    /**
     * Builds and returns a new list of the accepted schemas. The input list is not filtered, but
     * the schema objects in it may be changed, because built-in descriptions are copied onto them.
     */
    public final ArrayList validateActions(List list) {
        String str2 = this.tag;
        StringUtils.logCount("Validating ", " discovered actions...", list.size(), str2);
        ArrayList newArrayList2 = ValueHelpers.newArrayList();
        // Read once per call, before the loop. When the flag is false, actions whose category is
        // the placeholder "-1" are dropped with only a debug log, never an error.
        boolean z = this.flags.getBoolean("assistant_on_oculus:enable_assistant_appactions_mint");
        for (ActionSchemaParcelable actionSchemaParcelable : (List<ActionSchemaParcelable>) list) {
            if (!z && Preconditions2.areEqual(actionSchemaParcelable.category, "-1")) {
                Log.d(str2, StringUtils.concat3("Skipping action ", actionSchemaParcelable.schemaId, " with placeholder fbid=-1 (experimental actions not enabled)"));
                continue;
            }
            // A null here sends the action down the novel-action branch at the bottom of the loop.
            ActionSchemaParcelable actionSchemaParcelable2 = (ActionSchemaParcelable) this.knownActions.get(actionSchemaParcelable.schemaId);
            String actionName = actionSchemaParcelable.schemaId;
            String errorMessage;
            // Every failing path breaks out of this block with errorMessage set and lands on the
            // single Log.e after it. Accepted actions leave through continue and never reach that
            // log.
            validation: {
                if (actionSchemaParcelable2 != null) {
                    // Drops the action with no error log when the stored built-in's schemaId
                    // differs from the key it was found under.
                    if (!actionName.equals(actionSchemaParcelable2.schemaId)) {
                        continue;
                    }
                    StringUtils.logInfo("Validating implementer of known action: ", actionName, str2);
                    // The description is copied before any check runs. An implementer that is
                    // later rejected still keeps the built-in description.
                    actionSchemaParcelable.description = actionSchemaParcelable2.description;
                    CharSequence str3 = actionSchemaParcelable.actionType;
                    // actionType holds the package name set by ActionsManifestParser. A null or
                    // empty value is rejected with the package-name message.
                    if (str3 != null && str3.length() != 0) {
                        ActionSchemaResultParcelable actionSchemaResultParcelable = actionSchemaParcelable.result;
                        StringBuilder newStringBuilder;
                        checkResult: {
                            // An implementer result needs a built-in result with the same type
                            // name, the same label (the ontology) and the same valid flag
                            // (isOptional). Having no implementer result is allowed only when the
                            // built-in has none either.
                            if (actionSchemaResultParcelable != null) {
                                ActionSchemaResultParcelable actionSchemaResultParcelable2 = actionSchemaParcelable2.result;
                                if (actionSchemaResultParcelable2 == null) {
                                    errorMessage = "This action implementer declares a result but the built-in action does not return a result";
                                    break validation;
                                }
                                ActionTypeNames actionTypeNames = ActionTypeNames.INSTANCE;
                                ActionParameterTypeParcelable actionParameterTypeParcelable = actionSchemaResultParcelable.type;
                                Preconditions2.assertNotNull(actionParameterTypeParcelable);
                                String expectedValue = actionTypeNames.nameOf(actionParameterTypeParcelable);
                                ActionParameterTypeParcelable actionParameterTypeParcelable2 = actionSchemaResultParcelable2.type;
                                Preconditions2.assertNotNull(actionParameterTypeParcelable2);
                                String actualValue = actionTypeNames.nameOf(actionParameterTypeParcelable2);
                                String str;
                                // In the type message, expectedValue holds the implementer's type
                                // name and actualValue the built-in's. It reads "Expected:
                                // <implementer type> but got: <built-in type>".
                                if (!expectedValue.equals(actualValue)) {
                                    newStringBuilder = ValueHelpers.newStringBuilder();
                                    str = "Action result type mis-match. Expected: ";
                                } else {
                                    // The two variables are reused with swapped roles. From here
                                    // on actualValue is the implementer's label and expectedValue
                                    // the built-in's, so the ontology message prints the built-in
                                    // value first.
                                    actualValue = actionSchemaResultParcelable.label;
                                    expectedValue = actionSchemaResultParcelable2.label;
                                    if (actualValue.equals(expectedValue)) {
                                        boolean isOptional = actionSchemaResultParcelable.valid;
                                        boolean expectedIsOptional = actionSchemaResultParcelable2.valid;
                                        // In this message the built-in's flag comes after
                                        // "Expected" and the implementer's after "but got".
                                        if (isOptional != expectedIsOptional) {
                                            newStringBuilder = ValueHelpers.newStringBuilder();
                                            newStringBuilder.append("Action result isOptional mis-match. Expected: ");
                                            newStringBuilder.append(expectedIsOptional);
                                            newStringBuilder.append(" but got: ");
                                            newStringBuilder.append(isOptional);
                                            errorMessage = newStringBuilder.toString();
                                            break validation;
                                        }
                                        // Both results are non-null on this path, so the built-in
                                        // resultDescription is copied over before the parameters
                                        // are checked.
                                        actionSchemaParcelable.result.resultDescription = actionSchemaParcelable2.result.resultDescription;
                                        break checkResult;
                                    }
                                    newStringBuilder = ValueHelpers.newStringBuilder();
                                    str = "Action result ontology mis-match. Expected: ";
                                }
                                // Shared ending for the type and ontology mismatches, which differ
                                // only in the prefix chosen above.
                                CommonUtils.appendThreeStrings(str, expectedValue, " but got: ", newStringBuilder);
                                newStringBuilder.append(actualValue);
                                errorMessage = newStringBuilder.toString();
                                break validation;
                            }
                            if (actionSchemaParcelable2.result != null) {
                                errorMessage = "This action requires a result but implementer does not declare any";
                                break validation;
                            }
                        }
                        // Both parameters arrays must be non-null. Schemas built by
                        // ActionsManifestParser get one at the end of each action tag, empty when
                        // no parameter tags appear.
                        ActionParameterSchemaParcelable[] objArr = actionSchemaParcelable.parameters;
                        Preconditions2.assertNotNull(objArr);
                        int length = objArr.length;
                        int max = Math.max(HashCapacity.capacityFor(length), 16);
                        // Keyed by parameter name. If two parameters share a name, the later one
                        // replaces the earlier, so duplicates collapse before the comparison. The
                        // capacity never drops below 16.
                        LinkedHashMap linkedHashMap = new LinkedHashMap(max);
                        for (int i = 0; i < length; i++) {
                            ActionParameterSchemaParcelable actionParameterSchemaParcelable = objArr[i];
                            linkedHashMap.put(actionParameterSchemaParcelable.name, actionParameterSchemaParcelable);
                        }
                        ActionParameterSchemaParcelable[] objArr2 = actionSchemaParcelable2.parameters;
                        Preconditions2.assertNotNull(objArr2);
                        int length2 = objArr2.length;
                        int max2 = Math.max(HashCapacity.capacityFor(length2), 16);
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap(max2);
                        for (int i = 0; i < length2; i++) {
                            ActionParameterSchemaParcelable actionParameterSchemaParcelable2 = objArr2[i];
                            linkedHashMap2.put(actionParameterSchemaParcelable2.name, actionParameterSchemaParcelable2);
                        }
                        Set set = JoinUtils.toSet(linkedHashMap.keySet());
                        Set set2 = JoinUtils.toSet(linkedHashMap2.keySet());
                        checkParameters: {
                            // The name sets must match exactly before any per-parameter check
                            // runs. For example, implementer {query, limit} against built-in
                            // {query} fails here, and both sets appear in the message.
                            if (set.equals(set2)) {
                                Iterator it2 = set.iterator();
                                while (it2.hasNext()) {
                                    String paramName = CommonHelpers.nextString(it2);
                                    ActionParameterSchemaParcelable obj5 = (ActionParameterSchemaParcelable) linkedHashMap.get(paramName);
                                    ActionParameterSchemaParcelable obj6 = (ActionParameterSchemaParcelable) linkedHashMap2.get(paramName);
                                    // Both lookups use a key from the shared, equal key sets. This
                                    // guard fails only if a stored value is null.
                                    if (obj5 != null && obj6 != null) {
                                        ActionTypeNames actionTypeNames2 = ActionTypeNames.INSTANCE;
                                        ActionParameterTypeParcelable actionParameterTypeParcelable3 = obj5.type;
                                        Preconditions2.assertNotNull(actionParameterTypeParcelable3);
                                        String nameOf = actionTypeNames2.nameOf(actionParameterTypeParcelable3);
                                        ActionParameterTypeParcelable actionParameterTypeParcelable4 = obj6.type;
                                        Preconditions2.assertNotNull(actionParameterTypeParcelable4);
                                        String otherValue = actionTypeNames2.nameOf(actionParameterTypeParcelable4);
                                        // Per parameter, the checks run in this order: type name,
                                        // then required (reported as isOptional), then displayName
                                        // (the ontology). The first mismatch ends validation of
                                        // the whole action.
                                        if (!nameOf.equals(otherValue)) {
                                            newStringBuilder = ValueHelpers.newStringBuilder();
                                            CommonUtils.appendThreeStrings("Action parameter type mismatch for param ", paramName, ". Expected: ", newStringBuilder);
                                            newStringBuilder.append(nameOf);
                                        } else {
                                            boolean isOptional = obj5.required;
                                            boolean otherIsOptional = obj6.required;
                                            // The first flag printed is the implementer's and the
                                            // second is the built-in's.
                                            if (isOptional != otherIsOptional) {
                                                newStringBuilder = ValueHelpers.newStringBuilder();
                                                CommonUtils.appendThreeStrings("Action parameter isOptional mismatch for param ", paramName, ". Expected: ", newStringBuilder);
                                                newStringBuilder.append(isOptional);
                                                newStringBuilder.append(" but got ");
                                                newStringBuilder.append(otherIsOptional);
                                                break checkParameters;
                                            }
                                            String ontology = obj5.displayName;
                                            otherValue = obj6.displayName;
                                            if (ontology.equals(otherValue)) {
                                                // A fully matching parameter takes the built-in's
                                                // helpText, replacing the implementer's description.
                                                // This happens one parameter at a time, so if a
                                                // later parameter mismatches, the earlier ones have
                                                // already been changed.
                                                obj5.helpText = obj6.helpText;
                                                continue;
                                            }
                                            newStringBuilder = ValueHelpers.newStringBuilder();
                                            CommonUtils.appendThreeStrings("Action parameter ontology mismatch for param ", paramName, ". Expected: ", newStringBuilder);
                                            newStringBuilder.append(ontology);
                                        }
                                        // Common ending for the type and ontology messages. Both
                                        // print the implementer's value after "Expected" and the
                                        // built-in's after "but got".
                                        newStringBuilder.append(" but got ");
                                        newStringBuilder.append(otherValue);
                                        break checkParameters;
                                    }
                                    newStringBuilder = ValueHelpers.newStringBuilder();
                                    newStringBuilder.append("Could not find matching parameter for ");
                                    newStringBuilder.append(paramName);
                                    break checkParameters;
                                }
                                // Reached only after every parameter passed, so the action joins
                                // the result list.
                                StringUtil.logBuilder(str2, ValueHelpers.newStringBuilder().append("Action ").append(actionName).append(" validated"));
                                newArrayList2.add(actionSchemaParcelable);
                                continue;
                            }
                            newStringBuilder = ValueHelpers.newStringBuilder();
                            newStringBuilder.append("Action parameter mis-match. Expected names: ");
                            newStringBuilder.append(set);
                            newStringBuilder.append(" but got: ");
                            newStringBuilder.append(set2);
                        }
                        // Every labeled break out of checkParameters arrives here with
                        // newStringBuilder already filled.
                        errorMessage = newStringBuilder.toString();
                    } else {
                        errorMessage = "Action has no package name. All actions must have package names";
                    }
                } else {
                    // Novel actions need the same non-empty package name as known ones.
                    CharSequence str5 = actionSchemaParcelable.actionType;
                    if (str5 == null || str5.length() == 0) {
                        errorMessage = "Action has no package name. All actions must have package names";
                    } else {
                        StringUtils.logInfo("Validating novel action ", actionName, str2);
                        CharSequence str6 = actionSchemaParcelable.description;
                        // With no built-in to copy from, a novel action must bring its own
                        // non-empty description to be accepted.
                        if (str6 != null && str6.length() != 0) {
                            StringUtil.logBuilder(str2, ValueHelpers.newStringBuilder().append("Novel action ").append(actionName).append(" validated"));
                            newArrayList2.add(actionSchemaParcelable);
                            continue;
                        }
                        errorMessage = StringUtils.concat3("Action ", actionName, " has no agent description. Novel actions must have an agent description since they do not conform to a built-in action");
                    }
                }
            }
            // Rejected actions end here. Nothing is thrown, so one bad action does not stop the
            // rest of the list from being checked.
            Log.e(str2, errorMessage);
        }
        StringUtils.logCount("Returning ", " validated actions", newArrayList2.size(), str2);
        return newArrayList2;
    }
}
