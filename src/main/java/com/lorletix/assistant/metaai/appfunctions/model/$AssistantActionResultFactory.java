/*
 * Maps AssistantActionResult to and from AppFunctionData. Both directions key the data by the same
 * fully qualified type name. "success" is required and "errorMessage" is optional.
 */
package com.lorletix.assistant.metaai.appfunctions.model;

import app.assistant.CommonUtils;
import app.assistant.Preconditions2;
import app.assistant.AppFunctionData;
import app.assistant.Spec;
import app.assistant.DocumentBuilder;
import app.assistant.AppFunctionSerializer;
import shared.AppFunctionFactory;

public final class $AssistantActionResultFactory implements AppFunctionFactory {
    @Override
    public AppFunctionData toAppFunctionData(Object obj) {
        return toAppFunctionData((AssistantActionResult) obj);
    }

    @Override
    public AssistantActionResult fromAppFunctionData(AppFunctionData appFunctionData) {
        Preconditions2.checkNotNullParameter(appFunctionData, 0);
        // The type name here must match the one used in toAppFunctionData, or the fields are read
        // against the wrong metadata.
        AppFunctionData attachMetadata = AppFunctionSerializer.attachMetadata(appFunctionData, "com.lorletix.assistant.metaai.appfunctions.model.AssistantActionResult");
        Boolean bool = attachMetadata.getBoolean("success");
        // A missing "success" cannot be defaulted, so decoding fails. "errorMessage" may come back
        // null.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            String string = attachMetadata.getString("errorMessage");
            return new AssistantActionResult(booleanValue, string);
        }
        throw CommonUtils.requiredValueMissing();
    }

    public DocumentBuilder getAppFunctionDataBuilder(String str) {
        return AppFunctionSerializer.serialize(str);
    }

    public AppFunctionData getAppFunctionDataWithSpec(AppFunctionData appFunctionData, String str) {
        return AppFunctionSerializer.attachMetadata(appFunctionData, str);
    }

    public AppFunctionData toAppFunctionData(AssistantActionResult assistantActionResult) {
        Preconditions2.checkNotNullParameter(assistantActionResult, 0);
        DocumentBuilder appFunctionDataBuilder = getAppFunctionDataBuilder("com.lorletix.assistant.metaai.appfunctions.model.AssistantActionResult");
        boolean z2 = assistantActionResult.success;
        Spec parent = appFunctionDataBuilder.parent;
        // Validation runs only when the builder has a parent spec; without one, the boolean is
        // stored unchecked.
        if (parent != null) {
            parent.validateProperty(Boolean.TYPE, Boolean.valueOf(z2), "success", false);
        }
        appFunctionDataBuilder.builder.setPropertyBoolean("success", z2);
        // A null message is left out rather than written as a property.
        if (assistantActionResult.errorMessage != null) {
            appFunctionDataBuilder.setStringProperty("errorMessage", assistantActionResult.errorMessage);
        }
        return appFunctionDataBuilder.build();
    }
}
