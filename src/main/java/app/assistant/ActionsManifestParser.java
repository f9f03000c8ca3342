/*
 * Reads app action declarations from an XML resource that a package points to through a manifest
 * property, and builds ActionSchemaParcelable objects from them. getActionSchemas first resolves
 * the property and the resource. It then walks the XML with a pull parser: an action tag at depth
 * 2 opens a schema, and parameter tags at depth 3 add to its parameter list. The action's end tag
 * attaches those parameters and keeps the schema unless its name was already seen.
 * parseParameterType maps each type attribute to a type object with a base type code. Attribute
 * errors drop only the affected action, and a missing property or resource gives an empty list.
 */
package app.assistant;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionParameterTypeParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaResultParcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ActionsManifestParser {
    /**
     * Matching is exact and case-sensitive. string, int, bool, long and float get base type codes
     * 3, 1, 2, 4 and 5 with cardinality 0. reference gets base type 0 plus the type name
     * "reference". Any other text logs a warning and returns null, which makes the caller drop the
     * action or parameter.
     */
    public static final ActionParameterTypeParcelable parseParameterType(String type) {
        ActionParameterTypeParcelable parsedType;
        int typeCode;
        if (type.equals("string")) {
            parsedType = new ActionParameterTypeParcelable(0);
            typeCode = 3;
        } else if (type.equals("int")) {
            parsedType = new ActionParameterTypeParcelable(0);
            typeCode = 1;
        } else if (type.equals("bool")) {
            parsedType = new ActionParameterTypeParcelable(0);
            typeCode = 2;
        } else {
            if (type.equals("reference")) {
                ActionParameterTypeParcelable referenceType = new ActionParameterTypeParcelable(0);
                referenceType.baseType = 0;
                referenceType.cardinality = 0;
                referenceType.typeName = "reference";
                return referenceType;
            }
            if (type.equals("long")) {
                parsedType = new ActionParameterTypeParcelable(0);
                typeCode = 4;
            } else {
                if (!type.equals("float")) {
                    StringUtils.logWarning("unknown type: ", type, "AppActionsMetadataAggregator");
                    return null;
                }
                parsedType = new ActionParameterTypeParcelable(0);
                typeCode = 5;
            }
        }
        // For example, "long" reaches here with typeCode 4, so baseType becomes 4.
        parsedType.baseType = (byte) typeCode;
        parsedType.cardinality = 0;
        return parsedType;
    }

    /**
     * Returns the schemas declared by one package, in document order with duplicate names removed.
     * useBuiltInPropertyName selects which of the two manifest properties names the XML resource.
     */
    public static List getActionSchemas(PackageInfo packageInfo, PackageManager packageManager, boolean useBuiltInPropertyName) {
        try {
            ActionParameterTypeParcelable parsedType;
            ActionParameterTypeParcelable parsedType2;
            String name;
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // One empty list, returned by each early exit below.
            List emptyList = CollectionsKt.emptyList();
            if (applicationInfo == null) {
                Log.e("AppActionsMetadataAggregator", "getActionSchemasForApp: applicationInfo is null");
                return emptyList;
            }
            String str = packageInfo.packageName;
            if (useBuiltInPropertyName) {
                name = "horizonos.appactions.BUILT_IN_ACTIONS_MANIFEST";
            } else {
                name = "horizonos.appactions.ACTIONS_MANIFEST";
            }
            try {
                // getProperty throws NameNotFoundException when the package does not declare the
                // property. getResourcesForApplication throws the same type when the application
                // cannot be found. Both land in the catch near the end.
                PackageManager.Property property = packageManager.getProperty(name, str);
                Preconditions2.checkNotNull(property);
                Resources resourcesForApplication = packageManager.getResourcesForApplication(applicationInfo);
                Preconditions2.checkNotNull(resourcesForApplication);
                int resourceId = property.getResourceId();
                // A resource id of 0 means the property holds no resource reference, so there is
                // no XML to read.
                if (resourceId == 0) {
                    Log.e("AppActionsMetadataAggregator", "Unable to find resource ID for action XML");
                    return emptyList;
                }
                XmlResourceParser xml = resourcesForApplication.getXml(resourceId);
                Preconditions2.checkNotNull(xml);
                try {
                ArrayList newArrayList = ValueHelpers.newArrayList();
                Preconditions2.checkFieldNotNull(str);
                Preconditions2.checkNotEmpty(str, 2);
                StringUtils.logInfo("parsing actions from appactions.xml in ", str, "AppActionsMetadataAggregator");
                // newHashSet holds the names of actions already kept, newArrayList2 the kept
                // schemas, and newArrayList3 the parameters collected for the action currently
                // open.
                HashSet newHashSet = ObjectFactories.newHashSet();
                ArrayList newArrayList2 = ValueHelpers.newArrayList();
                ArrayList newArrayList3 = ValueHelpers.newArrayList();
                // Each pass of this outer loop starts with no action open. The inner loop breaks
                // back here when a parameter fails.
                while (true) {
                    ActionSchemaParcelable actionSchemaParcelable = null;
                    while (true) {
                        int next = xml.next();
                        // In XmlPullParser, event 1 is END_DOCUMENT and 3 is END_TAG. Either the
                        // document ends or the root element closes, and the kept schemas are
                        // returned. An action still open at that point is not added.
                        if (next == 1 || (next == 3 && xml.getDepth() <= 0)) {
                            newArrayList.addAll(newArrayList2);
                            xml.close();
                            return newArrayList;
                        }
                        int depth = xml.getDepth();
                        String name2 = xml.getName();
                        if (next == 3) {
                            // Only the end of an action element directly under the root finalizes
                            // anything. Every other end tag is skipped by the continue below.
                            if (depth == 2 && "action".equals(name2)) {
                                StringUtils.logInfo("finished parsing action: ",
                                        actionSchemaParcelable != null ? actionSchemaParcelable.schemaId : null,
                                        "AppActionsMetadataAggregator");
                                // A null here means the action's attributes or one of its
                                // parameters failed, so nothing is added for this element.
                                if (actionSchemaParcelable != null) {
                                    // The array is set even when no parameter tags appeared,
                                    // giving an empty array rather than null.
                                    actionSchemaParcelable.parameters = (ActionParameterSchemaParcelable[]) newArrayList3.toArray(new ActionParameterSchemaParcelable[0]);
                                    // The first action with a given name wins. For example, with
                                    // two "search" actions, only the first one's attributes and
                                    // parameters are kept, and the second is logged and dropped.
                                    if (!newHashSet.contains(actionSchemaParcelable.schemaId)) {
                                        newHashSet.add(actionSchemaParcelable.schemaId);
                                        newArrayList2.add(actionSchemaParcelable);
                                        newArrayList3.clear();
                                    } else {
                                        Log.e("AppActionsMetadataAggregator", StringUtils.concat3("duplicate action: ", actionSchemaParcelable.schemaId, ", ignoring"));
                                        newArrayList3.clear();
                                    }
                                    // Closing the action means later parameter tags are ignored
                                    // until the next action tag opens a new schema.
                                    actionSchemaParcelable = null;
                                }
                            }
                            continue;
                        }
                        // START_TAG events (2) at depth 2 are actions and at depth 3 are
                        // parameters. Other depths, tag names and event types, such as text, fall
                        // through and are ignored.
                        if (next == 2) {
                            if (depth == 2) {
                                if ("action".equals(name2)) {
                                    Log.d("AppActionsMetadataAggregator", "found action tag");
                                    String attributeValue = xml.getAttributeValue(null, "name");
                                    parseAction: {
                                        // An action without a name is dropped, and its parameter
                                        // tags are then ignored because no action is open.
                                        if (attributeValue == null) {
                                            Log.e("AppActionsMetadataAggregator", "the name attribute must be provided with an action");
                                            actionSchemaParcelable = null;
                                        } else {
                                            StringUtils.logInfo("parsing action: ", attributeValue, "AppActionsMetadataAggregator");
                                            try {
                                                // The description must be a resource reference, not
                                                // literal text. The default 0 marks it as absent or
                                                // not a reference, and then the description stays
                                                // null.
                                                int attributeResourceValue = xml.getAttributeResourceValue(null, "description", 0);
                                                String attributeValue2 = xml.getAttributeValue(null, "fbid");
                                                String description;
                                                if (attributeResourceValue == 0) {
                                                    description = null;
                                                } else {
                                                    // getString throws Resources.NotFoundException for
                                                    // an id it cannot resolve. The catch below turns
                                                    // that into a dropped action.
                                                    description = resourcesForApplication.getString(attributeResourceValue);
                                                }
                                                String attributeValue3 = xml.getAttributeValue(null, "returnType");
                                                String attributeValue4 = xml.getAttributeValue(null, "returnOntology");
                                                // returnIsOptional defaults to false when absent.
                                                boolean attributeBooleanValue = xml.getAttributeBooleanValue(null, "returnIsOptional", false);
                                                int attributeResourceValue2 = xml.getAttributeResourceValue(null, "returnDescription", 0);
                                                String string = null;
                                                if (attributeResourceValue2 != 0) {
                                                    string = resourcesForApplication.getString(attributeResourceValue2);
                                                }
                                                ActionSchemaResultParcelable actionSchemaResultParcelable;
                                                // returnType and returnOntology must appear
                                                // together. Either one alone rejects the action, and
                                                // neither means the action declares no result.
                                                if (attributeValue3 != null) {
                                                    if (attributeValue4 == null) {
                                                        Log.e("AppActionsMetadataAggregator", "the returnOntology attribute must be provided for actions with a return type");
                                                        actionSchemaParcelable = null;
                                                        break parseAction;
                                                    }
                                                    actionSchemaResultParcelable = new ActionSchemaResultParcelable();
                                                    // The ontology travels in label, the description in
                                                    // resultDescription, isOptional in valid.
                                                    actionSchemaResultParcelable.id = "default";
                                                    // An unknown return type shows up as null only after
                                                    // the result fields are filled in. The action is
                                                    // still dropped, after parseParameterType has logged
                                                    // its warning.
                                                    parsedType2 = parseParameterType(attributeValue3);
                                                    actionSchemaResultParcelable.type = parsedType2;
                                                    actionSchemaResultParcelable.label = attributeValue4;
                                                    actionSchemaResultParcelable.resultDescription = string;
                                                    actionSchemaResultParcelable.valid = attributeBooleanValue;
                                                    if (parsedType2 == null) {
                                                        actionSchemaParcelable = null;
                                                        break parseAction;
                                                    }
                                                } else {
                                                    if (attributeValue4 != null) {
                                                        Log.e("AppActionsMetadataAggregator", "the returnType attribute must be provided for actions with a return ontology");
                                                        actionSchemaParcelable = null;
                                                        break parseAction;
                                                    }
                                                    actionSchemaResultParcelable = null;
                                                }
                                                // fbid, appFunctionId and isResource are optional.
                                                // fbid and appFunctionId stay null when absent, and
                                                // isResource defaults to false.
                                                // The schema holds the action name in schemaId, the
                                                // package in actionType, appFunctionId in name, fbid
                                                // in category and isResource in enabled.
                                                String attributeValue5 = xml.getAttributeValue(null, "appFunctionId");
                                                actionSchemaParcelable = new ActionSchemaParcelable();
                                                actionSchemaParcelable.schemaId = attributeValue;
                                                actionSchemaParcelable.category = attributeValue2;
                                                // The package name goes into actionType, which
                                                // ActionValidator requires to be non-empty.
                                                actionSchemaParcelable.actionType = str;
                                                actionSchemaParcelable.description = description;
                                                actionSchemaParcelable.result = actionSchemaResultParcelable;
                                                actionSchemaParcelable.enabled = xml.getAttributeBooleanValue(null, "isResource", false);
                                                actionSchemaParcelable.name = attributeValue5;
                                                // Only a present appFunctionId is logged.
                                                if (attributeValue5 != null) {
                                                    StringUtils.logInfo("  appFunctionId: ", attributeValue5, "AppActionsMetadataAggregator");
                                                }
                                            } catch (Resources.NotFoundException e) {
                                                Log.e("AppActionsMetadataAggregator", "failed to parse action attributes", e);
                                                actionSchemaParcelable = null;
                                            }
                                        }
                                    }
                                    // Every failure above ends with actionSchemaParcelable null,
                                    // so a dropped action gets both its specific log and this
                                    // general one.
                                    if (actionSchemaParcelable == null) {
                                        Log.e("AppActionsMetadataAggregator", "failed to parse action attributes, this action will not be indexed");
                                    }
                                }
                                // Any start tag at depth 2, action or not, ends handling of this
                                // event here.
                                continue;
                            }
                            if (depth == 3 && "parameter".equals(name2)) {
                                Log.d("AppActionsMetadataAggregator", "found parameter tag");
                                // Parameter tags that arrive while no action is open, as after a
                                // failed action, are ignored.
                                if (actionSchemaParcelable != null) {
                                    ActionParameterSchemaParcelable actionParameterSchemaParcelable = new ActionParameterSchemaParcelable();
                                    String attributeValue6 = xml.getAttributeValue(null, "name");
                                    // The name, type and ontology attributes are each required. If
                                    // any is missing, the parameter is null, which discards the
                                    // whole action below.
                                    if (attributeValue6 == null) {
                                        Log.e("AppActionsMetadataAggregator", "the name attribute must be provided with a parameter");
                                        actionParameterSchemaParcelable = null;
                                    } else {
                                        StringUtils.logInfo("parsing parameter: ", attributeValue6, "AppActionsMetadataAggregator");
                                        String attributeValue7 = xml.getAttributeValue(null, "type");
                                        if (attributeValue7 == null) {
                                            Log.e("AppActionsMetadataAggregator", "the type attribute must be provided with a parameter");
                                            actionParameterSchemaParcelable = null;
                                        } else {
                                            // isOptional defaults to false when absent.
                                            boolean attributeBooleanValue2 = xml.getAttributeBooleanValue(null, "isOptional", false);
                                            String attributeValue8 = xml.getAttributeValue(null, "ontology");
                                            if (attributeValue8 == null) {
                                                Log.e("AppActionsMetadataAggregator", "the ontology attribute must be provided with a parameter");
                                                actionParameterSchemaParcelable = null;
                                            } else {
                                                int attributeResourceValue3 = xml.getAttributeResourceValue(null, "description", 0);
                                                String parameterDescription;
                                                if (attributeResourceValue3 == 0) {
                                                    parameterDescription = null;
                                                } else {
                                                    // A description resource that cannot be resolved
                                                    // nulls the parameter. Processing still continues,
                                                    // so parseParameterType runs and may log its own
                                                    // warning.
                                                    try {
                                                        parameterDescription = resourcesForApplication.getString(attributeResourceValue3);
                                                    } catch (Resources.NotFoundException e) {
                                                        Log.e("AppActionsMetadataAggregator", "failed to resolve parameter description", e);
                                                        parameterDescription = null;
                                                        actionParameterSchemaParcelable = null;
                                                    }
                                                }
                                                parsedType = parseParameterType(attributeValue7);
                                                // Either an unknown type or a failed description
                                                // leaves the parameter null.
                                                if (parsedType == null || actionParameterSchemaParcelable == null) {
                                                    actionParameterSchemaParcelable = null;
                                                } else {
                                                    // isOptional travels in required, the ontology in
                                                    // displayName, the description in helpText.
                                                    actionParameterSchemaParcelable.name = attributeValue6;
                                                    actionParameterSchemaParcelable.type = parsedType;
                                                    actionParameterSchemaParcelable.required = attributeBooleanValue2;
                                                    actionParameterSchemaParcelable.displayName = attributeValue8;
                                                    actionParameterSchemaParcelable.helpText = parameterDescription;
                                                }
                                            }
                                        }
                                    }
                                    // A valid parameter is appended in document order, and that
                                    // order becomes the action's parameters array.
                                    if (actionParameterSchemaParcelable != null) {
                                        newArrayList3.add(actionParameterSchemaParcelable);
                                        continue;
                                    }
                                    Log.e("AppActionsMetadataAggregator", "failed to parse parameter attributes, this action will be discarded");
                                    // Clearing here keeps the failed action's earlier parameters
                                    // out of the next action's list.
                                    newArrayList3.clear();
                                    // drops the current action by restarting with no action in progress
                                    break;
                                }
                            }
                        }
                    }
                }
                } finally {
                    // Closes the parser when an exception leaves the parsing loop. The normal
                    // return path also closes it before returning.
                    xml.close();
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // Also reached when the application's resources cannot be found, although the
                // message names only the property.
                StringUtils.logMissingProperty(name, " is not specified for ", packageInfo.packageName, " in AndroidManifest.xml", "AppActionsMetadataAggregator");
                return emptyList;
            }
        } catch (Throwable thrown) {
            // Any exception not handled above is rethrown unchanged without being declared. This
            // includes the checked XmlPullParserException or IOException that the pull parser's
            // next() can throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. At the
        // call site T is inferred as RuntimeException, so the compiler requires no throws clause.
        // The method never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
